package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Metrics of spark containers (names, schema, timings), kept per container id until the container
 * is gone.
 */
public final class Metrics {
    private static final Map<String, Map<String, Object>> byContainer = new ConcurrentHashMap<>();

    private Metrics() {
    }

    /** Sets one metric of the container; a later report of the same key replaces it. */
    public static void report(String containerId, String key, Object value) {
        if (containerId == null) {
            return;
        }
        byContainer.computeIfAbsent(containerId, id -> Collections.synchronizedMap(new LinkedHashMap<>())).put(key, value);
    }
}
