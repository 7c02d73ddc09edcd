package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per-container state of the spark containers, keyed by container id: the env info each page starts with. */
public final class SparkEventCenter {
    private static final SparkEventCenter INSTANCE = new SparkEventCenter();

    private final Map<String, Map<String, Object>> envInfo = new ConcurrentHashMap<>();

    public static SparkEventCenter getInstance() {
        return INSTANCE;
    }

    /** Adds the entries to the container's env info; later puts overwrite earlier keys. */
    public void putEnvInfo(String containerId, Map<String, ? extends Object> map) {
        if (containerId == null) {
            return;
        }
        envInfo.computeIfAbsent(containerId, id -> Collections.synchronizedMap(new LinkedHashMap<>())).putAll(map);
    }

    /** A copy of the container's env info; empty when nothing was put for it. */
    public Map<String, Object> getEnvInfo(String containerId) {
        Map<String, Object> info = containerId == null ? null : envInfo.get(containerId);
        if (info == null) {
            return new LinkedHashMap<>();
        }
        synchronized (info) {
            return new LinkedHashMap<>(info);
        }
    }
}
