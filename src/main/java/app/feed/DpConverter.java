/*
 * Converts dp values to whole pixels, letting the image-scale config override the screen density,
 * and caches five common sizes at class load.
 */
package app.feed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DpConverter {


    public static final int dp136;
    public static final int dp159;
    public static final int dp102;
    public static final int dp96;
    public static final int dp119;

    /**
     * Uses densityGe2 for screens of density 2 or more and densityLt2 below that, each falling
     * back to the real density when null. Adding 0.5 before truncating rounds the result, e.g. 96
     * dp at 2.75 gives 264.5, stored as 264.
     */
    public static final int dpToPx(float dpValue) {

        Resources res = AppEnvironmentHolder.application.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        float f;
        if (density >= 2.0f) {
            f = ImageScaleExp.getConfig().densityGe2 != null ? ImageScaleExp.getConfig().densityGe2.floatValue() : density;
        } else {
            f = ImageScaleExp.getConfig().densityLt2 != null ? ImageScaleExp.getConfig().densityLt2.floatValue() : density;
        }

        return (int) (f * dpValue + 0.5f);
    }

    /** A dp size (boxed by ValueWrapper) in whole pixels of the screen. */
    public static final int toPx(Number dp) {
        return Math.round(ValueWrapper.dpToPx(dp));
    }

    static {
        dp96 = dpToPx(96);
        dp102 = dpToPx(102);
        dp119 = dpToPx(119);
        dp136 = dpToPx(136);
        dp159 = dpToPx(159);
    }
}
