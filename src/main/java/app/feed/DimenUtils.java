package app.feed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DimenUtils {
    /**
     * Unit 1 is dip, using system metrics: 8 dp at density 2 gives 16 px.
     */
    public static final float dpToPx(Number number) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    /** The same conversion, not rounded. */
    public static final float toPx(Number number) {
        return dpToPx(number);
    }

    /** A dp size in whole pixels. */
    public static final int dp(Number number) {
        return Math.round(dpToPx(number));
    }

    /** Pixels as whole dp of the screen. */
    public static final int roundToInt(float value) {
        return MathUtils.roundToInt(value);
    }

    public static final int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
