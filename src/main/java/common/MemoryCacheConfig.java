package common;

/** The decoded-image memory cache's limit, in bytes. */
public final class MemoryCacheConfig {
    public final int maxCacheSize;

    public MemoryCacheConfig(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }
}
