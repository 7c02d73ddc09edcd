/*
 * Runnable singleton whose run starts PreloadingFeedCacheManager.preloadFeed on whatever thread
 * executes it.
 */
package app.feed;

/**
 * 触发预加载任务，调用 PreloadingFeedCacheManager.preloadFeed()。
 */
public final class CacheStartRunnable implements java.lang.Runnable {

    public static final CacheStartRunnable INSTANCE = new CacheStartRunnable();

    @Override
    public void run() {
        PreloadingFeedCacheManager.preloadFeed();
    }
}
