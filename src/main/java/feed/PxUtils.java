package feed;

/** Pixel sizes as whole pixels. */
public final class PxUtils {
    private PxUtils() {
    }

    /** The same rounding; callers pass a size already in px. */
    public static int dpToPx(Number px) {
        return Math.round(px.floatValue());
    }

    public static int round(Number px) {
        return Math.round(px.floatValue());
    }
}
