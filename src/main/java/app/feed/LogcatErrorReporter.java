package app.feed;

import android.util.Log;

/**
 * Writes a line to the system log at the given android.util.Log priority, and reports caught
 * throwables as unexpected states (through EnsureReporter).
 */
public final class LogcatErrorReporter {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "" : tag, message == null ? "" : message);
    }

    public static void logInfo(String message) {
        log(Log.INFO, null, message);
    }

    public static void logException(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }

    public static void logThrowable(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }
}
