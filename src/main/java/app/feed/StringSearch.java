package app.feed;

/**
 * The string search helpers under the name some callers use; StringUtils2 holds them, and
 * contains(text, char) is the character form of its contains.
 */
public final class StringSearch extends StringUtils2 {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, char ch) {
        return containsChar(text, ch);
    }
}
