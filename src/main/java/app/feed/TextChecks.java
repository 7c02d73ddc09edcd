package app.feed;

/**
 * Whether a text has any characters.
 */
public final class TextChecks {
    public static final TextChecks INSTANCE = new TextChecks();

    /** True for null or "". */
    public static boolean isStringEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
