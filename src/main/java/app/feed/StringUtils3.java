package app.feed;

/** The string helpers under the name some callers use; StringUtils2 holds them. */
public final class StringUtils3 extends StringUtils2 {
    private StringUtils3() {
    }

    /** Whether text begins with prefix, letter case counting. */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
