/*
 * Handles a page of recommended big-card users: keeps only users the shared RecCardSource has not
 * seen, appends them to its list, queues the next-page query and pushes its expiry back. Unlike
 * the silent variant, it reports each outcome, success or failure, to HomepageEventReporter under
 * "big_card".
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.MAFListResp;
import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import java.util.List;

/**
 * Big card load callback
 */
public final class BigCardLoadCallback implements MAFListCallback {
    @Override
    public final void onSuccess(MAFListResp response) {
        MaFLoadParams nextQuery = null;
        List<RecBigCardUser> newUsers = null;

        List<RecBigCardUser> users = response.users;
        if (users != null) {
            // The impression id is read only when logPb exists, so a response without it is still
            // filtered, with a null id.
            newUsers = RecCardSource.filterNewUsers(
                    users, RecCardSource.requestedUids, response.logPb != null ? response.logPb.imprId : null);
            if (newUsers != null) {
                for (Object obj : newUsers) {
                    ((java.util.List)RecCardSource.users).add(obj);
                }
            }
        }

        // Without more pages, pendingQuery becomes null, which clears any query left from an
        // earlier page.
        if (response.hasMore) {
            String nextPageToken = response.nextPageToken;
            nextQuery = new MaFLoadParams(nextPageToken, 0, 5);
        }
        RecCardSource.pendingQuery = nextQuery;

        RecCardSource.extendExpireTime();

        // Counts as empty when every returned user was filtered out, not only when the response
        // had none.
        boolean noUsers = (newUsers == null || newUsers.isEmpty());
        HomepageEventReporter.report("big_card", true, noUsers, false, null);
    }

    @Override
    public final void onError(Throwable throwable) {
        boolean isForceSilent;
        try {
            // A failure reading the setting counts as not silent, so MAF is reported as enabled.
            isForceSilent = ConstantsHolder.DEFAULTS.isEnabled();
        } catch (Exception e) {
            isForceSilent = false;
        }
        boolean isEnableMAF = !isForceSilent;

        // Extract error code if it's an ApiException
        ApiException exception = throwable instanceof ApiException ? (ApiException) throwable : null;

        HomepageEventReporter.report("big_card", false, false, isEnableMAF,
                exception != null ? exception.errorCode : null);
    }
}
