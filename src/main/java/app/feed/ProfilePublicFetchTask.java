/*
 * Callable that fetches one page of a user's public items through AwemeListManager and converts it
 * with FeedItemListConverter. It asks for 10 items between cursor and lastCursor. Whether the
 * private tab can be shown is also sent, and a failure is logged under "profile_public" and
 * rethrown.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProfilePublicFetchTask<V> implements Callable {
    public long cursor;
    public long lastCursor;
    public String userId;
    public String secUid;
    public int count;

    public ProfilePublicFetchTask(long cursor, long lastCursor, String userId, String secUid) {
        this.cursor = cursor;
        this.lastCursor = lastCursor;
        this.userId = userId;
        this.secUid = secUid;
        this.count = 10;
    }

    private FeedItemList fetchPublicList() {
        try {
            long cur = cursor;
            long last = lastCursor;
            String userId = this.userId;
            String secUid = this.secUid;
            int limit = count;
            // The cache key uses type 0 and the secUid, not userId, so two tasks with the same
            // secUid share a cache entry.
            String key = AwemeListManager.buildCacheKey(0, secUid);
            int mode = cur == 0 ? 1 : 2;
            // The boolean goes into the request as an int: 1 when the private tab can be shown,
            // else 0.
            boolean showPrivate = ProfileTabsHelper.INSTANCE.canShowPrivateTab(secUid);
            ProfilePublicRequest query = new ProfilePublicRequest(mode, cur, last, userId, secUid, limit, showPrivate ? 1 : 0);
            AwemeListResponse response = AwemeListManager.fetchAwemeList(key, query);
            FeedItemList converted = FeedItemListConverter.convert(response);
            List<Aweme> items = converted.getItems();
            if (items != null) {
                items.size();
            }
            return converted;
        } catch (Exception e) {
            // Cursor 0 logs the first-page flag as true. A null message is logged as "".
            int isFirstPage = cursor != 0 ? 0 : 1;
            String msg = e.getMessage();
            if (msg == null) msg = "";
            ProfileEventLogger.logEventWithFlag("profile_public", isFirstPage != 0, "exception", msg);
            throw e;
        }
    }

    @Override
    public final Object call() {
        return fetchPublicList();
    }
}
