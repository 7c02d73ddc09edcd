package app.feed;

/**
 * A log output that takes a tag and a message per level; GlobalTaggedLogger forwards its static calls to
 * the one installed.
 */
public interface TaggedLogSink {
    void info(String tag, String message);

    void error(String tag, String message, Throwable error);

    void throwable(String tag, Throwable error);

    void warn(String tag, String message);

    void verbose(String tag, String message);
}
