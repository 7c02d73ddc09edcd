package app.feed;

/**
 * Receives the feed's events.
 */
public interface FeedEventListener {
    void onFeedEvent(FeedEvent event);

    /** A new feed request was counted: the item carries the count. */
    default void onRequestId(CounterItem item) {
        onFeedEvent(new FeedEvent<>("request_id", item));
    }
}
