/*
 * Process-wide, lazily created cache of timestamped JSON entries in a concurrent map keyed by
 * string.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public class JsonCacheManager {

    public static volatile JsonCacheManager instance;
    public static String cacheDir;
    public ConcurrentHashMap<String, TimestampedJsonCacheEntry> entries = new ConcurrentHashMap<>();

    public static int version = -1;

    /**
     * Double-checked locking on the volatile field yields one manager even when the first calls
     * are concurrent.
     */
    public static JsonCacheManager getInstance() {
        if (instance == null) {
            synchronized (JsonCacheManager.class) {
                if (instance == null) {
                    instance = new JsonCacheManager();
                }
            }
        }
        return instance;
    }
}
