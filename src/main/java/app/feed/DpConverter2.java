package app.feed;

import android.content.res.Resources;

/**
 * Turns dp sizes (boxed by ValueWrapper) into whole pixels of the screen and back, and rounds plain
 * values to whole numbers.
 */
public final class DpConverter2 {
    private DpConverter2() {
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

    public static int convertPxToDp(Number px) {
        return Math.round(px.floatValue() / Resources.getSystem().getDisplayMetrics().density);
    }
}
