package app.feed;

import android.util.Log;

/**
 * The video engine's log: each message goes to the app log under its tag and level.
 */
public final class VideoEngineLogger {
    /**
     * The engine's completion callback, installed by the player service (one at a time). Plain
     * stand-in: the engine is not part of the project, so nothing ever calls it.
     */
    public static volatile EngineCompletionCallback callback;

    private VideoEngineLogger() {
    }

    public static void debug(String tag, String msg) {
        LogcatLogger.log(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        LogcatLogger.log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogcatLogger.log(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        LogcatLogger.log(Log.ERROR, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }
}
