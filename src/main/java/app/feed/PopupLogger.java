package app.feed;

import android.util.Log;

/** Writes a popup's trace (loading, layout, state changes) to the debug log, under a tag. */
public final class PopupLogger {
    private PopupLogger() {
    }

    /** context: the page the popup shows; it is not part of the message. */
    public static void log(String tag, String message, Object context) {
        Log.d(tag, message);
    }

    /** As log, at info level. */
    public static void logInfo(String tag, String message, Object context) {
        Log.i(tag, message);
    }

    /** As log, at warning level. */
    public static void logWarn(String tag, String message, Object context) {
        Log.w(tag, message);
    }
}
