package app.feed;

/** The process-wide named event channels: the same KeyedCache as ResourceCacheHolder.cache. */
public final class EventChannels {
    public static final KeyedCache INSTANCE = ResourceCacheHolder.cache;
}
