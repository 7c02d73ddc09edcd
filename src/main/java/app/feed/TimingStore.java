/*
 * Keeps static shared maps: start times by key in insertion order, and callbacks by session key in
 * a concurrent map.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimingStore {

    public static final Map<String, Long> startTimes = new LinkedHashMap<>();

    public static ConcurrentHashMap<String, LynxTimingCallback> sessions;

    static {
        sessions = new ConcurrentHashMap<>();
    }
}
