/*
 * Observer that starts FeedCacheManager's cache, with both flags false, whenever it is notified
 * with true.
 */
package app.feed;

public final class FeedRefreshObserver<T> implements Observable {

    public static final FeedRefreshObserver INSTANCE = new FeedRefreshObserver<>();

    @Override
    public final void onChanged(Object isForeground) {
        if (((Boolean) isForeground).booleanValue()) {
            FeedCacheManager.startCache(false, false);
        }
    }
}
