package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The preload priority each play request was given, by request id. */
public final class PriorityCache {
    public static final PriorityCache INSTANCE = new PriorityCache();
    /** The same cache, under the name the player gives it. */
    public static final PriorityCache INS = INSTANCE;

    public final Map<String, Integer> priorities = new ConcurrentHashMap<>();

    private PriorityCache() {
    }

    public void put(String requestId, int priority) {
        if (requestId != null) {
            priorities.put(requestId, priority);
        }
    }
}
