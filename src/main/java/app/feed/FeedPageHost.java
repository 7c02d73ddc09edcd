package app.feed;

/** What the feed's player asks of the feed page: start and stop, auto play, the detail view, the login gate. */
public interface FeedPageHost {
    void checkLoginAndShow();

    void onPageStart();

    boolean isDetailVisible();

    void onPageStop();

    boolean canAutoPlay();
}
