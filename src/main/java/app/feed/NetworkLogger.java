package app.feed;

import android.util.Log;

/** The debug comparison of a fresh active-network lookup with the cached one. */
public final class NetworkLogger {
    /** Logs both under the tag when they differ. */
    public static void log(String tag, String fresh, String cached) {
        if (!fresh.equals(cached)) {
            Log.d(tag, "fresh=" + fresh + " cached=" + cached);
        }
    }
}
