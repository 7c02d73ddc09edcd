package app.feed;

import android.util.Log;

/**
 * Writes to the system log: at a priority (Log.DEBUG, Log.INFO, ...) under a tag ("LogcatLogger" when
 * null), as info, or a throwable's stack trace as an error.
 */
public final class LogcatLogger {
    private static final String TAG = "LogcatLogger";
    /** Off, nothing is written. */
    public static volatile boolean enabled = true;

    private LogcatLogger() {
    }

    public static void log(int priority, String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void logInfo(String message) {
        log(Log.INFO, TAG, message);
    }

    public static void logInfo(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void logThrowable(Throwable throwable) {
        log(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    public static void logError(String message, Throwable throwable) {
        log(Log.ERROR, TAG, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void e(String message) {
        log(Log.ERROR, TAG, message);
    }

    public static void e(Throwable throwable) {
        logThrowable(throwable);
    }
}
