package app.feed;

/** Told of the steps of loading one cached container item. */
public interface SparkLoadCallback {
    void onPrepare(CachedItem item);

    void onLoaded(CachedItem item);

    void onFailed(CachedItem item);

    void onRelease(CachedItem item);
}
