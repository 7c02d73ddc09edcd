/*
 * Runnable singleton that clears cover files for the ids in PreloadingFeedCacheManager.cacheIds,
 * read when run executes.
 */
package app.feed;

/**
 * 对 PreloadingFeedCacheManager.cacheIds 调用 CoverFileCache.clearCoversFor。
 */
public final class CacheFlushRunnable implements java.lang.Runnable {

    public static final CacheFlushRunnable INSTANCE = new CacheFlushRunnable();

    @Override
    public void run() {
        CoverFileCache.clearCoversFor(PreloadingFeedCacheManager.cacheIds);
    }
}
