package app.feed;

import android.text.TextUtils;

/**
 * Text equality where two nulls are equal.
 */
public final class TextCompare {
    public static boolean equal(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
