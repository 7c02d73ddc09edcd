/*
 * Shared observer that starts the cold-boot feed cache load when notified with true, as long as
 * caching is enabled.
 */
package app.feed;

public final class FeedCacheRefreshListener<T> implements Observable {

    public static final FeedCacheRefreshListener INSTANCE = new FeedCacheRefreshListener<>();

    @Override
    public final void onChanged(Object isForeground) {
        if (FeedCacheFiles.cacheEnabled && ((Boolean) isForeground).booleanValue()) {
            ColdBootFeedCacheManager.startFeedCacheLoad();
        }
    }
}
