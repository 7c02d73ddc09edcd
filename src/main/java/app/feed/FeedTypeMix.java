/*
 * Single-constant enum storing two feed types. isMixedFeed is true exactly when they are recommend
 * and follow, in either order; null or equal types give false.
 */
package app.feed;

public enum FeedTypeMix {
    INS;

    public FeedType firstFeedType;
    public FeedType secondFeedType;

    public final boolean isMixedFeed() {
        if (FeedType.RECOMMEND_FEED == firstFeedType && FeedType.FOLLOW_FEED == secondFeedType) {
            return true;
        }
        if (FeedType.FOLLOW_FEED == firstFeedType && FeedType.RECOMMEND_FEED == secondFeedType) {
            return true;
        }
        return false;
    }
}
