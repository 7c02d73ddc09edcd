package app.feed;

/**
 * The two cache setups of a Lynx image: a UI that uses the local cache reads the custom cache first
 * and the default one second; any other UI reads only the default cache.
 */
public final class LocalCacheConfigs {
    public static final LocalCacheConfig LOCAL = new LocalCacheConfig(CacheChoice.CUSTOM, CacheChoice.DEFAULT);
    public static final LocalCacheConfig DEFAULT = new LocalCacheConfig(CacheChoice.DEFAULT, CacheChoice.DEFAULT);

    private LocalCacheConfigs() {
    }

    public static LocalCacheConfig forLocalCache(boolean useLocalCache) {
        return useLocalCache ? LOCAL : DEFAULT;
    }
}
