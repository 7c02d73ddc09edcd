package app.feed;

import kotlin.text.StringsKt;

/**
 * Whether a text holds another, and where; a null text holds nothing.
 */
public final class TextSearch {
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        if (text == null || part == null) {
            return false;
        }
        if (ignoreCase) {
            return text.toString().toLowerCase().contains(part.toString().toLowerCase());
        }
        return text.toString().contains(part);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return contains(text, part, false);
    }

    /**
     * Where part first occurs in text at or after startIndex, or -1. Bit 2 of defaultsMask puts
     * startIndex back to 0 and bit 4 puts ignoreCase back to false.
     */
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }
}
