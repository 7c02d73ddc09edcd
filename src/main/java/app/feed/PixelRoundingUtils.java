package app.feed;

/** Rounds pixel sizes (and other float values) to whole numbers, or turns dp into pixels. */
public final class PixelRoundingUtils {
    private PixelRoundingUtils() {
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int toPixels(float px) {
        return Math.round(px);
    }

    public static int toInt(float px) {
        return Math.round(px);
    }

    public static int convert(float px) {
        return Math.round(px);
    }

    public static int dpToPx(float px) {
        return Math.round(px);
    }

    /** A dp size in pixels, not rounded. */
    public static float toPixel(Number dp) {
        return ValueWrapper.dpToPx(dp);
    }

    /** A dp size in whole pixels. */
    public static int toPx(Number dp) {
        return Math.round(ValueWrapper.dpToPx(dp));
    }
}
