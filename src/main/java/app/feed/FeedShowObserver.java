package app.feed;

/** Told each time the feed is shown. */
public interface FeedShowObserver {
    void onFeedShow(FeedShowEvent event);
}
