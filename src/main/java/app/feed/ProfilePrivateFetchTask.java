/*
 * Callable that fetches one page of the signed-in account's private items through AwemeListManager
 * and converts it with FeedItemListConverter. It asks for 10 items from the given cursor. A
 * failure is logged under "profile_private" with a first-page flag and then rethrown.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProfilePrivateFetchTask<V> implements Callable {
    public long cursor;
    public int count;

    public ProfilePrivateFetchTask(long cursor) {
        this.cursor = cursor;
        this.count = 10;
    }

    private FeedItemList fetchPrivateList() {
        try {
            long cursor = this.cursor;
            int count = this.count;
            IAccountService proxy = AccountManager.getInstance();
            String uid = proxy.getUid();
            // A null uid becomes "" and still goes into both the cache key and the request.
            String uidStr = uid != null ? uid : "";
            // Cursor 0 is the first page, type 1. Any other cursor is type 2.
            int requestType = cursor == 0 ? 1 : 2;
            String key = AwemeListManager.buildCacheKey(10, uidStr);
            ProfilePrivateRequest request = new ProfilePrivateRequest(requestType, uidStr, cursor, count);
            AwemeListResponse response = AwemeListManager.fetchAwemeList(key, request);
            FeedItemList result = FeedItemListConverter.convert(response);
            List<Aweme> items = result.getItems();
            if (items != null) {
                items.size();
            }
            return result;
        } catch (Exception e) {
            // Reads the field, so the flag matches the cursor this task was built with: 0 gives
            // true.
            int isFirst = cursor != 0 ? 0 : 1;
            String msg = e.getMessage();
            if (msg == null) msg = "";
            ProfileEventLogger.logEventWithFlag("profile_private", isFirst != 0, "exception", msg);
            throw e;
        }
    }

    @Override
    public final Object call() {
        return fetchPrivateList();
    }
}
