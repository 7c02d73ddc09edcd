package app.feed;

import android.util.Log;

/** Writes a step of an ad's playback (first buffering, completion) to the log. */
public final class AdTimingLogger {
    public static void log(String event) {
        Log.d("AdTimingLogger", event);
    }
}
