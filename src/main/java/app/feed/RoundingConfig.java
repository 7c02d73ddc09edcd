package app.feed;

/** How an image hierarchy rounds its picture: as a circle, and the border drawn around it. */
public class RoundingConfig {
    public boolean roundAsCircle;
    public float borderWidth;
    public int borderColor;

    public RoundingConfig setBorderWidth(float width) {
        this.borderWidth = width;
        return this;
    }
}
