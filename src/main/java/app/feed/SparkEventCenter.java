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

    /**
     * Sends the values to the container with this id (SparkFragment's new screen sizes after a
     * rotation): they go into its env info, so the page's later env reads see them, and the open
     * container, when one is cached under the id, gets them as a data update.
     */
    public void sendEvent(String containerId, Map<String, ? extends Object> data) {
        if (containerId == null || data == null) {
            return;
        }
        putEnvInfo(containerId, data);
        HybridContainer container = HybridContainerCache.findCached(containerId);
        if (container != null) {
            container.updateData(data);
        }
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
