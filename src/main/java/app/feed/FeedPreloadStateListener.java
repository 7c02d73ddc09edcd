package app.feed;

/**
 * Start and end notifications, both without arguments.
 */
public interface FeedPreloadStateListener {
    void onEnd();

    void onStart();
}
