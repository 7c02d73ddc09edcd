package app.feed;

/**
 * Whether a text holds another; a null text holds nothing.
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
}
