package app.feed;

/**
 * Which disk caches a Lynx image reads through, as LynxImageDrawable hands them to its controller:
 * the primary one, and the secondary one used when the primary has no entry.
 */
public final class LocalCacheConfig {
    public final CacheChoice primaryCacheMode;
    public final CacheChoice secondaryCacheMode;

    public LocalCacheConfig(CacheChoice primaryCacheMode, CacheChoice secondaryCacheMode) {
        this.primaryCacheMode = primaryCacheMode;
        this.secondaryCacheMode = secondaryCacheMode;
    }
}
