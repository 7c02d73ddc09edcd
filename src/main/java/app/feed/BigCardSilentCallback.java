/*
 * Applies a big-card page the same way as the loading callback: it filters against requested uids,
 * appends new users, sets or clears the next-page query and extends expiry, but it reports nothing
 * and drops errors.
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.MAFListResp;
import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import java.util.List;

/**
 * Big card load callback - silent
 */
public final class BigCardSilentCallback implements MAFListCallback {
    @Override
    public final void onSuccess(MAFListResp response) {
        MaFLoadParams nextQuery = null;

        List<RecBigCardUser> users = response.users;
        if (users != null) {
            Iterable newUsers = RecCardSource.filterNewUsers(users, RecCardSource.requestedUids,
                    response.logPb != null ? response.logPb.imprId : null);
            if (newUsers != null) {
                for (Object obj : newUsers) {
                    ((java.util.List)RecCardSource.users).add(obj);
                }
            }
        }

        if (response.hasMore) {
            String nextPageToken = response.nextPageToken;
            nextQuery = new MaFLoadParams(nextPageToken, 0, 5);
        }
        // Set on every success, so a last page leaves pendingQuery null and stops further paging.
        RecCardSource.pendingQuery = nextQuery;
        RecCardSource.extendExpireTime();
    }

    @Override
    public final void onError(Throwable throwable) {
        // ignore
    }
}
