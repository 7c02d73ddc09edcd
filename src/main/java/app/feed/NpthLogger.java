package app.feed;

import android.content.Context;

/**
 * The crash reporter's own error log: errors it meets while collecting or uploading crashes
 * are reported, with their tag, as unexpected states (EnsureReporter), never thrown.
 */
public final class NpthLogger {
    public static volatile NpthLogger instance;

    public final Context context;

    public NpthLogger(Context context) {
        this.context = context;
    }

    public static void logError(String tag, Throwable error) {
        EnsureReporter.reportThrowableMessage(error, tag);
    }

    public static void reportError(String tag, Throwable error) {
        logError(tag, error);
    }

    public static void log(String tag, Throwable error) {
        logError(tag, error);
    }
}
