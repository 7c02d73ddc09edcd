/*
 * Holds position state for one feed type and answers getDecision. Detail feeds decide from the
 * indices and the seen-item set; friends, recommend and follow feeds decide from pendingCounts.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class FeedPositionStateTracker {
    public final Set<String> seenItems;
    public final Map<String, Integer> pendingCounts;
    public FeedType feedType;
    public boolean enabled;
    public int lastIndex;
    public int currentIndex;
    public boolean paused;

    public FeedPositionStateTracker(FeedType feedType) {
        this.feedType = feedType;
        this.pendingCounts = new LinkedHashMap<>();
        this.seenItems = new LinkedHashSet<>();
        // An index of -1 means no position yet, and in that state getDecision returns 2 for a
        // detail feed.
        this.currentIndex = -1;
        this.lastIndex = -1;
    }

    public final int getDecision(String str, int i) {
        FeedType feedType = this.feedType;
        switch (feedType) {
            case DETAIL_FEED:
                if (this.currentIndex == -1) {
                    return 2;
                }
                // Returns 1 only when i is 0, lastIndex is not 0 and str is unseen. For example,
                // i=0, lastIndex=3 and a new item give 1, while lastIndex=0 gives 0.
                return (i != 0 || this.lastIndex == 0 || this.seenItems.contains(str)) ? 0 : 1;
            case FRIENDS_FEED:
            case RECOMMEND_FEED:
            case FOLLOW_FEED:
                // Any nonzero i gives 0. With i equal to 0, the stored count for str is returned,
                // or 0 when there is none.
                if (i != 0) {
                    return 0;
                }
                Integer num = this.pendingCounts.get(str);
                if (num != null) {
                    return num.intValue();
                }
                return 0;
            default:
                // Any other feed type throws.
                throw new IllegalFeedTypeException();
        }
    }
}
