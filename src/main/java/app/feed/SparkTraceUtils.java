package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timed sections of a spark container's start, keyed by container id and section name: begin
 * marks the start, end closes the section and gives how long it took.
 */
public final class SparkTraceUtils {
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    private SparkTraceUtils() {
    }

    private static String key(String containerId, String section) {
        return (containerId != null ? containerId : "") + "/" + section;
    }

    public static void begin(String containerId, String section) {
        starts.put(key(containerId, section), System.currentTimeMillis());
    }

    /** The section's length in ms, or -1 when it was never begun (or already ended). */
    public static long end(String containerId, String section) {
        Long start = starts.remove(key(containerId, section));
        return start != null ? System.currentTimeMillis() - start : -1L;
    }
}
