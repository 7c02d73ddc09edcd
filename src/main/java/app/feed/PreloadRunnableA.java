/*
 * Singleton runnable, submitted by FeedPreloadHelper.preloadIfEnabled, that runs
 * FeedPreloadHelper.preloadFeed.
 */
package app.feed;

public final class PreloadRunnableA implements Runnable {
    public static final PreloadRunnableA INSTANCE = new PreloadRunnableA();

    @Override
    public final void run() {
        FeedPreloadHelper.preloadFeed();
    }
}
