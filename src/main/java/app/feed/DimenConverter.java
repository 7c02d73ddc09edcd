package app.feed;

/**
 * Turns a size in dp into pixels of the screen (not rounded); the names are the ones the callers
 * use for the same conversion.
 */
public final class DimenConverter {
    private DimenConverter() {
    }

    public static float dpToPx(Number dp) {
        return ValueWrapper.dpToPx(dp);
    }

    public static float dp(Number dp) {
        return dpToPx(dp);
    }

    public static float dp2px(Number dp) {
        return dpToPx(dp);
    }

    public static float toPx(Number dp) {
        return dpToPx(dp);
    }

    public static float toDimen(Number dp) {
        return dpToPx(dp);
    }

    public static float convert(Number dp) {
        return dpToPx(dp);
    }

    public static float dpToFloat(Number dp) {
        return dpToPx(dp);
    }

    public static float toValue(Number dp) {
        return dpToPx(dp);
    }
}
