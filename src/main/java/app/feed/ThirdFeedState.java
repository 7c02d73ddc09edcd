package app.feed;

/**
 * Whether the feed has come to its third item, the point after which the delayed item-feed
 * inflation may run.
 */
public final class ThirdFeedState {
    public static volatile boolean reached;

    private ThirdFeedState() {
    }

    public static boolean isReached() {
        return reached;
    }
}
