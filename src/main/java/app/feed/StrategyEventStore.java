package app.feed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The strategy engine's events waiting for the next play log: one map per video id
 * (eventMaps, also reached as eventsByVid), one shared map (globalMap, also commonInfo), and the
 * events that failed to record (pending, also throwRecords). Each map holds named sections.
 */
public final class StrategyEventStore {
    public final ConcurrentHashMap<String, ConcurrentMap<String, Object>> eventMaps = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ConcurrentMap<String, Object>> eventsByVid = eventMaps;
    public final ConcurrentHashMap<String, Object> globalMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> commonInfo = globalMap;
    public final List<StrategyLogEntry> pending = new CopyOnWriteArrayList<>();
    public final List<StrategyLogEntry> throwRecords = pending;

    /** The section named key of map, created empty on first use. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> section(Map<String, Object> map, String key) {
        Object section = map.get(key);
        if (!(section instanceof Map)) {
            ConcurrentHashMap<String, Object> created = new ConcurrentHashMap<>();
            section = map instanceof ConcurrentMap
                    ? ((ConcurrentMap<String, Object>) map).putIfAbsent(key, created) : null;
            if (section == null) {
                if (!(map instanceof ConcurrentMap)) {
                    map.put(key, created);
                }
                section = created;
            }
        }
        return (Map<String, Object>) section;
    }

    /**
     * The log entries recorded for a scene (type 0 is the play log), for the play log to merge in.
     * Strategy events are kept per video id and shared, never per scene, so there are none: null.
     */
    public static Map<String, Object> getLogData(int type, String sceneId) {
        return null;
    }

    /** A copy of a video's map, so what is added to it stays out of the store. */
    public static Map<String, Object> copy(Map<String, Object> map) {
        return new HashMap<>(map);
    }
}
