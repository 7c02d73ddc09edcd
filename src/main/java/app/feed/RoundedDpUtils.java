package app.feed;

import android.content.res.Resources;

/** Conversions between dp and whole pixels of the screen, rounded to the nearest pixel. */
public final class RoundedDpUtils {
    private RoundedDpUtils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(double dp) {
        return (int) Math.round(dp * density());
    }

    public static int dp(double dp) {
        return dpToPx(dp);
    }

    public static int toPx(double dp) {
        return dpToPx(dp);
    }

    public static int dp2px(double dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(double dp) {
        return dpToPx(dp);
    }

    public static int toDp(int px) {
        return Math.round(px / density());
    }

    public static int pxToDp(float px) {
        return Math.round(px / density());
    }
}
