/*
 * Returns the shared FeedStateTracker obtained from FeedStateTracker.sharedLazy.
 */
package app.feed;

public final class FeedStateAccessor {
    public static FeedStateTracker getFeedState() {
        return (FeedStateTracker) FeedStateTracker.sharedLazy.getValue();
    }
}
