package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes in dp: handed on as a float for the dp converters (wrap, of, dp, toDp, toFloat), or
 * turned straight into pixels of the screen (dpToPx, unwrap, convert, toPx, toDimen, get).
 */
public final class ValueWrapper {
    public static Float wrap(Number dp) {
        return dp.floatValue();
    }

    public static Float of(Number dp) {
        return dp.floatValue();
    }

    public static Float dp(Number dp) {
        return dp.floatValue();
    }

    public static Float toDp(Number dp) {
        return dp.floatValue();
    }

    public static float toFloat(Number dp) {
        return dp.floatValue();
    }

    public static float dpToPx(Number dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    public static float unwrap(Number dp) {
        return dpToPx(dp);
    }

    public static float convert(Number dp) {
        return dpToPx(dp);
    }

    public static float toPx(Number dp) {
        return dpToPx(dp);
    }

    public static float toDimen(Number dp) {
        return dpToPx(dp);
    }

    public static float get(Number dp) {
        return dpToPx(dp);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
