package app.feed;

/**
 * Whether a name starts with a symbol rather than a letter or digit (punctuation, signs, emoji):
 * such names go to the symbol bucket of a contact index.
 */
public final class IndexSymbols {
    private IndexSymbols() {
    }

    public static boolean isSymbol(char c) {
        return isSymbolCodePoint(c);
    }

    /** Judges the first code point, so an emoji written as a surrogate pair counts as one symbol. */
    public static boolean isSymbol(String text) {
        return text != null && !text.isEmpty() && isSymbolCodePoint(text.codePointAt(0));
    }

    private static boolean isSymbolCodePoint(int codePoint) {
        return !Character.isLetterOrDigit(codePoint) && !Character.isWhitespace(codePoint)
                && !Character.isISOControl(codePoint);
    }
}
