package app.feed;

/**
 * Checks a log tag when a TagLogger is made: android.util.Log.isLoggable rejects tags longer
 * than 23 characters on older releases, so such a tag is refused up front.
 */
public final class LogTagCheck {
    /** The longest tag Log.isLoggable accepts. */
    private static final int MAX_TAG_LENGTH = 23;

    public LogTagCheck(String tag, byte unused) {
        if (tag == null || tag.length() > MAX_TAG_LENGTH) {
            throw new IllegalArgumentException("log tag \"" + tag + "\" is longer than " + MAX_TAG_LENGTH + " characters");
        }
    }
}
