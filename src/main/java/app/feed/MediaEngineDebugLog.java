package app.feed;

import android.util.Log;

/** Records the settings the media engine ran with (a key and its value under a tag), and describes errors. */
public final class MediaEngineDebugLog {
    private MediaEngineDebugLog() {
    }

    public static void record(String tag, String key, Object value) {
        Log.i(tag, key + ": " + value);
    }

    public static void log(String tag, String key, Object value) {
        record(tag, key, value);
    }

    /** The error's class and message, then its first frames (at most the given count). */
    public static String describe(Throwable error, int frames) {
        StringBuilder sb = new StringBuilder(String.valueOf(error));
        StackTraceElement[] trace = error.getStackTrace();
        for (int i = 0; i < Math.min(frames, trace.length); i++) {
            sb.append("\n\tat ").append(trace[i]);
        }
        return sb.toString();
    }
}
