package app.feed;

/**
 * An image held by the Lynx local image cache that is not a CloseableReference; release hands it
 * back to the cache.
 */
public interface LocalCacheImage {
    void release();
}
