package app.feed;

/**
 * Mutable box for a single string, null until set.
 */
public final class StringHolder {
    public String value;
}
