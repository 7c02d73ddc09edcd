package app.feed;

/** Names the cache entry of a video. */
public interface CacheKeyProvider {
    String getCacheKey(VideoModel model);
}
