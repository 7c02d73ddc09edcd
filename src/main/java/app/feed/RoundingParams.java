package app.feed;

/** How an image view rounds its picture: as a circle (rounded), or with corner radii in pixels. */
public class RoundingParams {
    public boolean rounded;
    public final float[] cornerRadii = new float[8];

    /** Rounds all four corners by the radius. */
    public RoundingParams setCornerRadius(float radius) {
        java.util.Arrays.fill(cornerRadii, radius);
        return this;
    }
}
