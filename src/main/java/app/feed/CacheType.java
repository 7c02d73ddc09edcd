package app.feed;

/** Where a loaded resource came from: a disk cache or the app's assets. */
public enum CacheType {
    DISK,
    ASSET
}
