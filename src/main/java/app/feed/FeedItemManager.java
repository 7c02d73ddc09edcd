package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Hands out the feed item on screen, taken from the top page's aweme.
 */
public final class FeedItemManager {
    public static final FeedItemManager instance = new FeedItemManager();

    private FeedItemManager() {
    }

    /** Null when the top page shows no aweme. */
    public FeedItemInfo getCurrent() {
        Aweme aweme = AwemeHelper.getCurrentAweme();
        if (aweme == null) {
            return null;
        }
        FeedItemInfo info = new FeedItemInfo((byte) 0);
        info.aweme = aweme;
        return info;
    }

    public static FeedItemInfo getCurrentItem() {
        return instance.getCurrent();
    }
}
