package app.feed;

/**
 * Output target that takes a message with its level (see LogLevelAdapter).
 */
public interface LevelLogSink {
    void log(LogTag level, String message);
}
