package app.feed;

import android.content.res.Resources;

/**
 * Turns dp sizes (boxed by ValueWrapper) into whole pixels of the screen and back, and rounds plain
 * values to whole numbers.
 */
public final class BoxedDpConverter {
    private BoxedDpConverter() {
    }

    public static int toPx(Number dp) {
        return Math.round(ValueWrapper.dpToPx(dp));
    }

    public static int convert(Number dp) {
        return toPx(dp);
    }

    /** Rounds a plain value (a duration in seconds, a progress) to the nearest whole number. */
    public static int convert(float value) {
        return Math.round(value);
    }

    public static int round(float value) {
        return Math.round(value);
    }

    /** A boxed dp size (ValueWrapper.wrap, of, dp) in whole pixels. */
    public static int dpToPx(Float dp) {
        return toPx(dp);
    }

    public static int resolve(Float dp) {
        return toPx(dp);
    }

    public static int roundToInt(Float dp) {
        return toPx(dp);
    }

    public static int toPixels(Float dp) {
        return toPx(dp);
    }

    /** A dp size in pixels, not rounded. */
    public static float dpToPx(Integer dp) {
        return ValueWrapper.dpToPx(dp);
    }

    public static float dpToPx(int dp) {
        return ValueWrapper.dpToPx(dp);
    }

    public static float dpToPx(float dp) {
        return ValueWrapper.dpToPx(dp);
    }

    public static float dpToPx(double dp) {
        return ValueWrapper.dpToPx(dp);
    }

    /** Rounds a value already in pixels. */
    public static int roundToInt(float px) {
        return Math.round(px);
    }

    public static int toPixels(float px) {
        return Math.round(px);
    }

    public static int toDp(float value) {
        return Math.round(value);
    }

    public static int convertPxToDp(Number px) {
        return Math.round(px.floatValue() / Resources.getSystem().getDisplayMetrics().density);
    }
}
