package app.feed;

/**
 * The hybrid containers' logger as an instance, for callers that hold one: each call goes to
 * MonitorLogger.
 */
public final class TraceLogger {
    public static final TraceLogger instance = new TraceLogger();

    public void log(String msg, LogTag level, String tag) {
        MonitorLogger.log(msg, level, tag);
    }

    public void log(String msg) {
        MonitorLogger.log(msg);
    }
}
