package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager3 {

    public static volatile CacheManager3 instance;
    public static String cacheDir;
    public ConcurrentHashMap<String, TimestampedJsonCacheEntry> entries = new ConcurrentHashMap<>();

    public static int version = -1;

    /**
     * The lock and second null check make sure only one instance is built when threads race past
     * the first check.
     */
    public static CacheManager3 getInstance() {
        if (instance == null) {
            synchronized (CacheManager3.class) {
                if (instance == null) {
                    instance = new CacheManager3();
                }
            }
        }
        return instance;
    }
}
