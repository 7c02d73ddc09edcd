package app.feed;

import android.content.Context;

/** Screen sizes and dp conversion (through DensityUtils). */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(double dp) {
        return RoundedDpUtils.dpToPx(dp);
    }

    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int screenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    /** The height the status bar takes at the top of the screen. */
    public static int getTopInset(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    /** The width the app's windows get: the screen's width. */
    public static int getWindowWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    /** A tablet-sized screen: at least 600dp on its shorter side. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
