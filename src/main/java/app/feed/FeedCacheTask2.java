package app.feed;

/**
 * Runnable that loads the pending cached items into the cached feed list.
 */
public final class FeedCacheTask2 implements Runnable {
    public static final FeedCacheTask2 INSTANCE = new FeedCacheTask2();

    /**
     * Stateless, so the shared INSTANCE can be posted wherever a Runnable is needed.
     */
    @Override
    public final void run() {
        FeedCacheLoader.loadPendingItems();
    }
}
