package app.feed;

import android.util.Log;

/**
 * The music picker's log.
 */
public final class MusicLog {
    private MusicLog() {
    }

    public static void info(String message) {
        Log.i("MusicLog", String.valueOf(message));
    }
}
