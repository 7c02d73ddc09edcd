package app.feed;

/** Holds the player cache's size figures; null until the cache reports them. */
public final class StatsRegistry {
    public static volatile CacheSize cacheSize;
}
