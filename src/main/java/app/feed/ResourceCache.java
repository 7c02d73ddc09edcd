package app.feed;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Maps string keys to ResourceKey values through one CacheMap per instance.
 */
public final class ResourceCache {

    public CacheMap<String, ResourceKey> cache;

    /** The directory resources are stored under; null until one is set. */
    public File storage;

    public ResourceCache() {
        this.cache = new CacheMap<>();
        new ReentrantReadWriteLock();
    }
}
