package app.feed;

import android.util.Log;

/** Writes a media step's timing to the log. */
public final class TimingLogger {
    public static void log(String key, long startMs, long durationMs) {
        Log.d("TimingLogger", key + " start=" + startMs + " duration=" + durationMs);
    }
}
