/*
 * Converts a finished local-list task into a MAFListResp. The users and the hasMore flag come from
 * the first data entry, and the next page token comes from the response itself.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.LocalListResponse;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.RecUser;

import java.util.List;

public final class LocalListToMafConverter<TTaskResult, TContinuationResult> implements TaskContinuation {

    @Override
    public final Object then(TaskExecutor task) {
        List<RecUser> users = null;
        // A null task or a null result gives null, which MafListLoadContinuation handles by only
        // clearing its loading flag.
        if (task != null) {
            LocalListResponse response = (LocalListResponse) task.getResult();
            if (response != null) {
                List<RecUserResponse> data = response.data;
                boolean hasMore = false;
                RecUserResponse first;
                if (data != null) {
                    // Only the first data entry is read. An empty or null data list leaves users
                    // null and hasMore false.
                    first = CollectionReadUtils.getOrNull(data, 0);
                } else {
                    first = null;
                }
                if (first != null) {
                    users = first.users;
                }
                String nextPageToken = response.nextPageToken;
                // A missing token becomes an empty string, the same token a reset load sends.
                if (nextPageToken == null) {
                    nextPageToken = "";
                }
                if (first != null) {
                    // A null hasMore on the first entry counts as false, which ends paging in
                    // MafListRepository.loadPage.
                    Boolean firstHasMore = first.hasMore;
                    if (firstHasMore != null) {
                        hasMore = firstHasMore;
                    }
                }
                return new MAFListResp(users, nextPageToken, hasMore, null);
            }
        }
        return null;
    }
}
