package app.feed;

import android.util.Log;

/** Debug messages of the image viewer, written to the system log only in debug mode. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        if (DebugModeChecker.isDebugMode()) {
            Log.d("DebugLog", message);
        }
    }
}
