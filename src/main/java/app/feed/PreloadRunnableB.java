/*
 * Singleton runnable whose run calls FeedPreloadHelper.preloadFeed, same as PreloadRunnableA.
 */
package app.feed;

public final class PreloadRunnableB implements Runnable {
    public static final PreloadRunnableB INSTANCE = new PreloadRunnableB();

    @Override
    public final void run() {
        FeedPreloadHelper.preloadFeed();
    }
}
