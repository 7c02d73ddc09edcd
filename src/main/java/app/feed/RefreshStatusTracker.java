package app.feed;

/**
 * Retries of the feed's first refresh from its status view: how many ran since the last success
 * and whether one runs now.
 */
public final class RefreshStatusTracker {
    /** When set, a failed load-more always shows its tip. */
    public static volatile boolean forceLoadMoreTip;

    public final FeedStatusView statusView;
    public final Runnable retryCallback;
    public int retryCount;
    public boolean isRefreshing;

    public RefreshStatusTracker(FeedStatusView statusView, Runnable retryCallback) {
        this.statusView = statusView;
        this.retryCallback = retryCallback;
    }

    /** Shows the loading page and refreshes again. */
    public void retry() {
        retryCount++;
        isRefreshing = true;
        statusView.showLoading();
        retryCallback.run();
    }

    /** After a refresh ended, or when the page goes away. */
    public void reset() {
        retryCount = 0;
        isRefreshing = false;
    }
}
