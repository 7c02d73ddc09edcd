package app.feed;

/** A color a hybrid page schema asks for (container, loading or page background), as an ARGB int. */
public final class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
