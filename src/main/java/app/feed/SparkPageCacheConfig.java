package app.feed;

/**
 * A resolved Spark page: its final url, the channel its page cache is kept under, and whether that
 * page may be served from the cache.
 */
public final class SparkPageCacheConfig {
    public final String url;
    public final String key;
    public final boolean cacheable;

    public SparkPageCacheConfig(String url, String key, boolean cacheable) {
        this.url = url;
        this.key = key;
        this.cacheable = cacheable;
    }

    public SparkPageCacheConfig(String url, String key) {
        this(url, key, false);
    }
}
