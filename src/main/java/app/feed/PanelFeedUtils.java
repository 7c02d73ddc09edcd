/*
 * Maps a feed type to a source code and reads the feed-cache flags from a Message's data Bundle.
 */
package app.feed;

import android.os.Bundle;
import android.os.Message;

public final class PanelFeedUtils {
    public static final int defaultSource = 0;

    public static final int getFeedSource(FeedType feedType) {
        // The recommend feed maps to 0, and every other type, including null, maps to 1.
        return feedType == FeedType.RECOMMEND_FEED ? defaultSource : 1;
    }

    /**
     * Returns false for a null message or a missing key, since getBoolean defaults to false.
     */
    public static final boolean isFromFeedCache(Message msg) {
        if (msg != null) {
            Bundle bundle = msg.getData();
            if (bundle != null) {
                return bundle.getBoolean("is_from_feed_cache");
            }
        }

        return false;
    }

    public static final boolean isFeedCacheAppend(Message msg) {
        if (msg != null) {
            Bundle bundle = msg.getData();
            if (bundle != null) {
                return bundle.getBoolean("is_feed_cache_append");
            }
        }

        return false;
    }

}
