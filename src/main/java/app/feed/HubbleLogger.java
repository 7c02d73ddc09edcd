package app.feed;

import android.util.Log;

/** The debug log of the hubble module system (module building, dependencies, state dispatch). */
public final class HubbleLogger {
    public static final String TAG = "Hubble";

    private HubbleLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
