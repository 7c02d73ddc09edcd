package app.feed;

import android.util.Log;

/**
 * Debug messages of the image viewer and the verify web view, written to the system log only in
 * debug mode.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        if (DebugModeChecker.isDebugMode()) {
            Log.d("DebugLog", message);
        }
    }

    /** A caught error, with its stack trace. */
    public static void log(Throwable error) {
        if (DebugModeChecker.isDebugMode()) {
            Log.d("DebugLog", String.valueOf(error), error);
        }
    }

    /** Whether debug output is on, that is, whether this is a debuggable build. */
    public static boolean isDebug() {
        return DebugModeChecker.isDebugMode();
    }
}
