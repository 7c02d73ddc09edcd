/*
 * Holds one FeedStateTracker, created eagerly when the class is initialized.
 */
package app.feed;

public final class FeedStateHolder {
    public static final FeedStateTracker INSTANCE = new FeedStateTracker();
}
