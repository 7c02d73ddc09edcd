/*
 * Starts repost list fetches as background tasks. For a response that has items, it hands those
 * items to the repost data center for a batch lookup tagged with the given source page, tab and
 * string.
 */
package app.feed;

import app.lambda.IndexedCallable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.List;

public final class ProfileRepostApi {
    public static final LazyFactoryValue executor;

    static {
        executor = LazyFactory.create(IndexedLazyValueTable.get(32));
    }

    public static TaskExecutor<AwemeListResponse> fetchReposts(AwemeListItem awemeListItem) {
        return TaskExecutor.callInBackground(new IndexedCallable(awemeListItem, 163));
    }

    public static void reportRepostInfo(AwemeListResponse response, RepostSourcePageType source, TabType repostTab, String s) {
        List<Aweme> items = response.items;
        if (items != null) {
            items.size();
        }

        List<Aweme> repostItems = response.items;
        // A null or empty item list skips the batch lookup entirely.
        if (repostItems != null && !repostItems.isEmpty()) {
            RepostDataCenterDelegate.INSTANCE.fetchBatchRepostData(repostItems, source, repostTab, null, "RepostApi.fetchAwemeRepostInfo", s);
            return;
        }
    }
}
