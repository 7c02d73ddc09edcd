package app.feed;

/**
 * Told when a feed page shows one more recommend-feed item: the new count, and the page's count
 * listener (a FeedCountListener).
 */
public interface FeedCountObserver {
    void onCountChanged(int count, Object listener);
}
