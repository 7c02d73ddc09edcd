package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Turns dp into whole pixels for a context's display. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, double dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A dp size in whole pixels of the screen. */
    public static int dp2px(double dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp2Px(double dp) {
        return dp2px(dp);
    }
}
