package common;

/** How much of a preloaded video is on disk: the whole size and the cached part, in bytes. */
public final class CacheSizeInfo {
    public final String key;
    public final long totalSize;
    public final long cachedSize;

    public CacheSizeInfo(String key, long totalSize, long cachedSize) {
        this.key = key;
        this.totalSize = totalSize;
        this.cachedSize = cachedSize;
    }
}
