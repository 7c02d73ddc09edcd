package app.feed;

/**
 * Reads a number out of text: the value, or null when the text is not a number of that kind.
 */
public class NumberParser {
    public static Integer parse(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Integer parseOrNull(String text) {
        return parse(text);
    }

    public static Double parseDouble(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
