package app.feed;

/**
 * Rejects items cached longer ago than CacheExpiryTime allows, unless the query forces the cache.
 */
public final class CacheExpiryRule implements FeedFilter {
    public final boolean isForce;

    public CacheExpiryRule(boolean isForce) {
        this.isForce = isForce;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        return this.isForce || System.currentTimeMillis() - videoCacheItem.cacheTime <= CacheExpiryTime.computeExpiryTime();
    }
}
