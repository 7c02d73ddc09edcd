package app.feed;

import android.util.Log;

/**
 * base logger: subclasses implement log, and the final helpers drop messages below the level
 * threshold before calling it.
 * 日志工具，统一使用 "creative-tool" 标签；仅在 LogcatLogger 开启时输出。
 */
public abstract class LevelFilteredLogger {
    public LogSeverity level;

    public LevelFilteredLogger() {
        this(LogSeverity.INFO);
    }

    public LevelFilteredLogger(LogSeverity level) {
        super();
        this.level = level;
    }

    private final void logIfEnabled(String tag, LogSeverity level, String message) {
        // compares by declaration order in LogSeverity; e.g. threshold INFO (ordinal 1) passes ERROR
        // (3) and drops DEBUG (0).
        if (this.level.compareTo(level) <= 0) {
            log(tag, level, message);
        }
    }

    /**
     * should be overwritten
     */
    public abstract void log(String tag, LogSeverity level, String message);

    /**
     * convenient functions
     */
    public final void debug(String tag,String message) {
        logIfEnabled(tag,LogSeverity.DEBUG, message);
    }

    public final void info(String tag,String message) {
        logIfEnabled(tag,LogSeverity.INFO, message);
    }

    public final void warn(String tag,String message) {
        logIfEnabled(tag, LogSeverity.WARN, message);
    }

    public final void error(String tag,String message) {
        logIfEnabled(tag, LogSeverity.ERROR,message);
    }

    public final void errorWithCause(String tag,String message, Throwable e) {
        // the stack trace string is built before the level check, even when the message is
        // dropped.
        logIfEnabled(tag, LogSeverity.ERROR,message + ", e: " + Log.getStackTraceString(e));
    }

    public static void info(String msg) {
        // Checked before anything else so that nothing is logged, and no message string is built,
        // while LogcatLogger is off.
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.INFO, "creative-tool", msg);
    }

    public static void debug(String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.DEBUG, "creative-tool", msg);
    }

    public static void warn(String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.WARN, "creative-tool", msg);
    }

    public static void error(String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.ERROR, "creative-tool", msg);
    }

    /**
     * Logs the full stack trace text at ERROR level.
     */
    public static void error(Throwable t) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.ERROR, "creative-tool", android.util.Log.getStackTraceString(t));
    }

    public final void error(String tag, String message, Throwable e) {
        errorWithCause(tag, message, e);
    }

    public final void exception(String tag, String message, Throwable e) {
        errorWithCause(tag, message, e);
    }

    /** Info under a tag, written as "[tag] message" like the other creative-tool lines. */
    public static void info2(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.INFO, "creative-tool", "[" + tag + "] " + msg);
    }

    public static void i(String tag, String msg) {
        info2(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (!LogcatLogger.enabled) return;
        LogcatLogger.log(android.util.Log.DEBUG, "creative-tool", "[" + tag + "] " + msg);
    }
}
