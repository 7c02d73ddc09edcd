package app.feed;

/**
 * Receives the feed's events.
 */
public interface FeedEventListener {
    void onFeedEvent(FeedEvent event);
}
