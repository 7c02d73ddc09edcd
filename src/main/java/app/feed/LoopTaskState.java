/*
 * Per-task state made of a key, a Trigger, an enabled flag and a running flag. It also holds two
 * statics shared by all tasks: lastRunTimes, whose values LoopCheckTask checks, and sessionStart,
 * set from the clock when the class first loads.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LoopTaskState {

    public LoopTaskState(boolean z, boolean z1, String s, Trigger t) {
        running = new AtomicBoolean(z);
        enabled = z1;
        key = s;
        listener = t;
    }

    public String key;
    public Trigger listener;
    public boolean enabled;
    public AtomicBoolean running;
    public static ConcurrentHashMap<String, Long> lastRunTimes;
    public static AtomicLong sessionStart;

    static {
        LoopTaskState.lastRunTimes = new ConcurrentHashMap<>();
        long curr_ms = System.currentTimeMillis();
        LoopTaskState.sessionStart = new AtomicLong(curr_ms);
    }
}
