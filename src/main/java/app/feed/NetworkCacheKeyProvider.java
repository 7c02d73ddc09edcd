/*
 * Gives a video's local cache file path as its key. It returns the path only when caching is on
 * and exists4 accepts it, and null otherwise.
 */
package app.feed;

public final class NetworkCacheKeyProvider implements CacheKeyProvider {
    @Override
    public final String getCacheKey(VideoModel model) {
        if (FeedCacheFiles.cacheEnabled && model != null) {
            String cachePath = FeedCacheFiles.getCachePath(model.key);
            if (FeedCacheFiles.exists4(cachePath)) return cachePath;
        }
        return null;
    }
}
