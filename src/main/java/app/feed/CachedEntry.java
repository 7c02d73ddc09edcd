package app.feed;

/**
 * A memory cache entry: the bytes of one cached resource.
 */
public final class CachedEntry {
    public final byte[] bytes;

    public CachedEntry(byte[] bytes) {
        this.bytes = bytes;
    }
}
