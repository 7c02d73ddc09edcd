package app.feed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Maps string keys to ResourceKey values through one CacheMap per instance.
 */
public final class ResourceCache {

    public CacheMap<String, ResourceKey> cache;

    public ResourceCache() {
        this.cache = new CacheMap<>();
        new ReentrantReadWriteLock();
    }
}
