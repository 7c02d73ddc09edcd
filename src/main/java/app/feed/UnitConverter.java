package app.feed;

/**
 * Turns a size already scaled for the font into whole screen pixels: the density is applied (as
 * for dp) and the result rounded.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static int toPx(float size) {
        return Math.round(ValueWrapper.dpToPx(size));
    }
}
