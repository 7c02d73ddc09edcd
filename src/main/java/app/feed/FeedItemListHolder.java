/*
 * Process-wide mutable slot shared by every reader and writer; nothing guards concurrent access.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

public final class FeedItemListHolder {
    public static FeedItemList feedItemList;
}
