package feed;

/** Pixel sizes as whole pixels. */
public final class PxUtils {
    private PxUtils() {
    }

    public static int round(Number px) {
        return Math.round(px.floatValue());
    }
}
