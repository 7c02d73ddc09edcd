package app.feed;

/** Takes debug messages by tag. */
public interface DebugLogger {
    void debug(String tag, String message);
}
