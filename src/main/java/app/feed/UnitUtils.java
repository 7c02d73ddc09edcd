package app.feed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Turns page sizes into device pixels: "12px" and bare numbers are density-independent, "24rpx" is
 * in 750ths of the screen width, "1.5em" and "2rem" are multiples of the current and root font size.
 */
public final class UnitUtils {
    private UnitUtils() {
    }

    /** dp to pixels. */
    public static float dp(Number dp) {
        return DimenConverter.dp(dp);
    }

    /** The size in pixels, or defaultPx when the text is no size. */
    public static float toPx(String value, float defaultPx) {
        Float px = parse(value, 0, 0, null);
        return px != null ? px : defaultPx;
    }

    public static float toPx(String value, int rootFontSize, int curFontSize, int rootWidth, int rootHeight,
                             DisplayMetrics metrics) {
        Float px = parse(value, rootFontSize, curFontSize, metrics);
        return px != null ? px : 0f;
    }

    private static Float parse(String value, int rootFontSize, int curFontSize, DisplayMetrics metrics) {
        if (value == null) {
            return null;
        }
        DisplayMetrics dm = metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
        String v = value.trim();
        try {
            if (v.endsWith("rpx")) {
                return Float.parseFloat(v.substring(0, v.length() - 3)) * dm.widthPixels / 750f;
            }
            if (v.endsWith("rem")) {
                return Float.parseFloat(v.substring(0, v.length() - 3)) * rootFontSize;
            }
            if (v.endsWith("em")) {
                return Float.parseFloat(v.substring(0, v.length() - 2)) * curFontSize;
            }
            if (v.endsWith("px")) {
                return Float.parseFloat(v.substring(0, v.length() - 2)) * dm.density;
            }
            return Float.parseFloat(v) * dm.density;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
