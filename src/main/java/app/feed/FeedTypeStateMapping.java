/*
 * Ordinal-indexed lookup for switching on FeedType: recommend maps to 1, follow to 2, and every
 * other constant to 0.
 */
package app.feed;

public final class FeedTypeStateMapping {
    // Switch index table for FeedType constants.
    public static final int[] $SwitchMap$X$FeedType = new int[FeedType.values().length];

    static {
        $SwitchMap$X$FeedType[FeedType.RECOMMEND_FEED.ordinal()] = 1;
        $SwitchMap$X$FeedType[FeedType.FOLLOW_FEED.ordinal()] = 2;
    }
}
