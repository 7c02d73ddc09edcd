/*
 * Keeps static start times by key in insertion order, and a concurrent map of callbacks by session
 * key. logElapsed reads a key's recorded start and the elapsed-realtime clock, and skips any key
 * with no start.
 */
package app.feed;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimingTracker {

    public static final Map<String, Long> startTimes = new LinkedHashMap<>();

    public static ConcurrentHashMap<String, JsbTimingCallback> sessions;

    public static void logElapsed(String key) {
        Number start = (Long) startTimes.get(key);
        if (start != null) {
            start.longValue();
            SystemClock.elapsedRealtime();
        }
    }

    static {
        sessions = new ConcurrentHashMap<>();
    }
}
