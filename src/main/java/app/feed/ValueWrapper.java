package app.feed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Boxes a size in dp for the dp converters (wrap, of, dp, toFloat, toDp), or turns a dp size
 * straight into pixels of the screen (unwrap, dpToPx, convert).
 */
public final class ValueWrapper {
    public static Number wrap(Number dp) {
        return dp;
    }

    public static Number of(Number dp) {
        return dp;
    }

    public static Number dp(Number dp) {
        return dp;
    }

    public static Number toFloat(Number dp) {
        return dp.floatValue();
    }

    public static Number toDp(Number dp) {
        return dp;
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
}
