package app.feed;

/** Whether an id or other value is given, i.e. neither null nor empty. */
public final class ValueChecker {
    public static final ValueChecker INSTANCE = new ValueChecker();

    private ValueChecker() {
    }

    public boolean isValid(String value) {
        return TextChecker.isValid(value);
    }
}
