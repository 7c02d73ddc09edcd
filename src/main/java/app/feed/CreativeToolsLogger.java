package app.feed;

/**
 * Tagged log front of the creative tools: ToolsInitializer sets the sink and the lowest level written;
 * messages below that level, or before a sink is set, are dropped.
 */
public final class CreativeToolsLogger {
    public static LevelLogSink logger;
    public static LogTag level = LogTag.INFO;

    public static void debug(String tag, String message) {
        LevelLogSink sink = logger;
        if (sink != null && LogTag.DEBUG.ordinal() >= level.ordinal()) {
            sink.log(LogTag.DEBUG, tag + ": " + message);
        }
    }
}
