package app.feed;

/**
 * The string search helpers under the name some callers use; CharSequenceSearchUtils holds them, and
 * contains(text, char) is the character form of its contains.
 */
public final class StringSearch extends CharSequenceSearchUtils {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, char ch) {
        return containsChar(text, ch);
    }
}
