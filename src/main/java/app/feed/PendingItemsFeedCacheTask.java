package app.feed;

/**
 * Runnable that loads the pending cached items into the cached feed list.
 */
public final class PendingItemsFeedCacheTask implements Runnable {
    public static final PendingItemsFeedCacheTask INSTANCE = new PendingItemsFeedCacheTask();

    /**
     * Stateless, so the shared INSTANCE can be posted wherever a Runnable is needed.
     */
    @Override
    public final void run() {
        FeedCacheLoader.loadPendingItems();
    }
}
