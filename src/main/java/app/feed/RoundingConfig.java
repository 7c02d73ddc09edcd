package app.feed;

/**
 * How an image hierarchy rounds its picture: as a circle or by corner radii in pixels, and the
 * border drawn around it.
 */
public class RoundingConfig {
    public boolean roundAsCircle;
    public float borderWidth;
    public int borderColor;

    public final float[] cornerRadii = new float[8];

    /** Rounds all four corners by the radius. */
    public RoundingConfig setCornerRadius(float radius) {
        java.util.Arrays.fill(cornerRadii, radius);
        return this;
    }

    public RoundingConfig setBorderWidth(float width) {
        this.borderWidth = width;
        return this;
    }
}
