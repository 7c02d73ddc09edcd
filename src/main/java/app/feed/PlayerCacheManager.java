package app.feed;

/** The player kit's cache (SimKitApi.getCacheManager): cache holds the cache key of each video. */
public final class PlayerCacheManager {
    public static final PlayerCacheManager INSTANCE = new PlayerCacheManager();

    public final VideoKeyCache cache = new VideoKeyCache();
}
