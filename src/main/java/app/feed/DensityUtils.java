package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/** Screen sizes and dp to pixel conversions. */
public final class DensityUtils {
    private DensityUtils() {
    }

    private static Resources resources(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources(context).getDisplayMetrics());
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dip2Px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Rounds to the nearest pixel. */
    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static int dp2px(double dp) {
        return Math.round(dpToPx(null, (float) dp));
    }

    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return resources(context).getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = resources(context);
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Sets the visibility only when it changes. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isLowEnd() {
        Context context = AppEnvironmentHolder.application;
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }

    /** Scale applied on top of the screen density by dpToPxScaled; 1 until set. */
    public static float densityScale = 1.0f;

    public static void setDensityScale(Context context, float scale) {
        densityScale = scale;
    }

    public static float dpToPxScaled(Context context, float dp) {
        return dpToPx(context, dp) * densityScale;
    }

    public static int toPixels(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    /** A text size in pixels as whole sp, e.g. 42 px at a scaled density of 3 gives 14. */
    public static int getTextSizeLevel(Context context, float textSizePx) {
        return Math.round(textSizePx / resources(context).getDisplayMetrics().scaledDensity);
    }

    public static int getScreenDpi(Context context) {
        return resources(context).getDisplayMetrics().densityDpi;
    }

    public static int getScreenHeightDp(Context context) {
        return Math.round(getScreenHeight(context) / resources(context).getDisplayMetrics().density);
    }

    /** The status bar's thickness in pixels. */
    public static int getStatusBarWidth(Context context) {
        return getStatusBarHeight(context);
    }

    /** How far a top popup is lifted: the status bar's height. */
    public static int getOffset(Context context) {
        return getStatusBarHeight(context);
    }
}
