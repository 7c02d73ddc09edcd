package app.feed;

/**
 * Each callback only queues a task through executeAsync with a delay of 0. The tag of a preload
 * event is the file key the download is stored under.
 */
public final class FeedEventReporter implements PreloadListener {
    @Override
    public final void onError(String key, String url, int code, String message) {
        FeedCacheUtils.executeAsync(0, new VideoCacheErrorTask(key, url, code, message));
    }

    /**
     * Untagged progress names no file, so it is not tracked.
     */
    @Override
    public final void onProgress(String key, long downloadedSize, long totalSize) {
    }

    @Override
    public final void onProgressWithTag(String key, long downloadedSize, long totalSize, String tag) {
        FeedCacheUtils.executeAsync(0, new VideoCacheProgressTask(totalSize, downloadedSize, key, tag));
    }

    @Override
    public final void onFinish(String key, long downloadedSize, long totalSize, String tag) {
        // Both sizes are ignored. The download of key is finished under the file key.
        FeedCacheUtils.executeAsync(0, new ClearCachedEntryAction(key, tag));
    }
}
