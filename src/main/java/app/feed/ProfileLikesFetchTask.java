/*
 * Callable that fetches one page of a user's liked items through AwemeListManager and converts it
 * with FeedItemListConverter. It asks for 10 items between cursor and maxCursor. A failure is
 * logged under "profile_likes" and then rethrown to the caller of call().
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileLikesFetchTask<V> implements Callable {
    public String userId;
    public long cursor;
    public long maxCursor;
    public int count;

    public ProfileLikesFetchTask(String userId, long cursor, long maxCursor) {
        this.userId = userId;
        this.cursor = cursor;
        this.maxCursor = maxCursor;
        this.count = 10;
    }

    private FeedItemList fetchLikes() {
        int requestTag = 2;
        try {
            String uid = userId;
            long startTime = cursor;
            long endTime = maxCursor;
            int rq = count;
            // A zero cursor marks the first page, with tag 1. Any other cursor uses tag 2, for
            // example 1700 gives tag 2.
            if (startTime == 0) {
                requestTag = 1;
            }
            // The cache key is built from type 2 and the user id, so each user's likes have their
            // own cache entry.
            String key = AwemeListManager.buildCacheKey(2, uid);
            TimeRangeRequest query = new TimeRangeRequest(requestTag, uid, startTime, endTime, rq);
            AwemeListResponse response = AwemeListManager.fetchAwemeList(key, query);
            FeedItemList result = FeedItemListConverter.convert(response);
            List<Aweme> items = result.getItems();
            if (items != null) {
                items.size();
            }
            return result;
        } catch (Exception e) {
            // The first-page flag comes from cursor: 0 logs true and any other value logs false. A
            // null exception message is logged as "".
            int statusCode = cursor != 0 ? 0 : 1;
            String errMsg = e.getMessage();
            String errDetail = errMsg != null ? errMsg : "";
            ProfileEventLogger.logEventWithFlag("profile_likes", statusCode != 0, "exception", errDetail);
            throw e;
        }
    }

    @Override
    public final Object call() {
        return fetchLikes();
    }
}
