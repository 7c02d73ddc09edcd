package app.feed;

/**
 * The template source backed by the files of the resource cache.
 */
public final class CacheFileLoader {
    public final ResourceCache3 cache;

    public CacheFileLoader(ResourceCache3 cache) {
        this.cache = cache;
    }
}
