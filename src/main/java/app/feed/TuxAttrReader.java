package app.feed;

import android.content.res.TypedArray;

import androidx.core.content.res.TypedArrayKt;

/**
 * Reads the text style of an action row from the styled attributes of R.attr.a98 (the attribute
 * list that CustomTooltipView also reads): index 8 is the text color and index 7 the Tux font.
 * An attribute the theme does not define throws IllegalArgumentException, which the callers catch
 * to keep the layout's own style.
 */
public final class TuxAttrReader {
    public static int readTextColor(TypedArray array) {
        return TypedArrayKt.getColorOrThrow(array, 8);
    }

    public static int readTextFont(TypedArray array) {
        return TypedArrayKt.getIntOrThrow(array, 7);
    }

    private TuxAttrReader() {
    }
}
