package app.feed;

/**
 * Told of the current video's progress and play state by the feed page (AbsFeedFragment.feedStateListener).
 */
public interface FeedStateListener {
    void onProgress(long position, long total);

    void onPlayStateChanged(int state);
}
