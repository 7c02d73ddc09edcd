package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Start times of editor steps (decode, seek, effect) by step name, kept until the step ends and
 * its cost is measured; steps slower than the thresholds are reported.
 */
public final class TimeCostWatcher {
    public static final ConcurrentHashMap<String, Long> durations = new ConcurrentHashMap<>();
    /** Decoding or seeking slower than a frame at 30 fps is reported. */
    public static final long MIN_DELAY_MS = 33L;
    /** An effect slower than a frame at 60 fps is reported. */
    public static final long SHORT_DELAY_MS = 16L;
}
