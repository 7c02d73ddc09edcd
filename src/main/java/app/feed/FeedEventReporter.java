/*
 * Preload listener that forwards errors, tagged progress and completion for a key and URL to
 * background tasks through FeedCacheUtils.executeAsync with no delay; untagged progress is
 * dropped, and completion hands the key and URL to ClearCachedEntryAction.
 */
package app.feed;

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
    public final void onProgressWithTag(String key, long downloadedSize, long totalSize, String url) {
        FeedCacheUtils.executeAsync(0, new VideoCacheProgressTask(downloadedSize, totalSize, key, url));
    }

    @Override
    public final void onFinish(String key, long downloadedSize, long totalSize, String url) {
        FeedCacheUtils.executeAsync(0, new ClearCachedEntryAction(key, url));
    }
}
