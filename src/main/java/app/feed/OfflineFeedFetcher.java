/*
 * Contract for getting an OfflineFeedItemList from a last-invoke timestamp and a retry flag.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;

public interface OfflineFeedFetcher {
    OfflineFeedItemList fetchOfflineFeed(long lastInvokeTs, boolean shouldRetry);
}
