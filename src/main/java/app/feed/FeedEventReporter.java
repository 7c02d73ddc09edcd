package app.feed;

/**
 * Each callback only queues a task through executeAsync with a delay of 0.
 */
public final class FeedEventReporter implements ReportSink {
    @Override
    public final void reportEvent(String key, String url, int code, String message) {
        VideoDownloadRegistry.tasks.get(key);
        FeedCacheUtils.executeAsync(0, new VideoCacheErrorTask(key, url, code, message));
    }

    @Override
    public final void reportPlayEvent(String key, String url, long downloadedSize, long totalSize) {
        FeedCacheUtils.executeAsync(0, new VideoCacheProgressTask(downloadedSize, totalSize, key, url));
    }

    @Override
    public final void reportDuration(String key, String url, long downloadedSize, long totalSize) {
        // Both sizes are ignored. Only the entry for key and url is cleared.
        FeedCacheUtils.executeAsync(0, new ClearCachedEntryAction(key, url));
    }
}
