package app.feed;

/**
 * Where a log line comes from, as the Spark loggers' isLoggable(type, level) receives it: the Java
 * side or the native side.
 */
public final class LogType {
    public static final int JAVA = 0;
    public static final int NATIVE = 1;

    private LogType() {
    }
}
