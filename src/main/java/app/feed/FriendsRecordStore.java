/*
 * RelationSyncCallback that records recommended-user impressions for the logged-in user. Each id
 * is appended to a string kept under a key built from the user's uid. The RecUserCache, when
 * present, then refreshes those users. The sync key comes from
 * RecUserImpressionCache.getImpressionIds, and the end of a sync clears the impressions.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class FriendsRecordStore implements RelationSyncCallback {

    @Override
    public final String getSyncKey() {
        return RecUserImpressionCache.getImpressionIds();
    }

    @Override
    public final void onIdsReady(int cardType, List<String> ids) {
        // store impression
        for (String id : ids) {
            // Example: cardType 3 with ids [a, b] appends "3:a," and then "3:b,", reading the
            // stored value fresh each time and starting from "" when none exists.
            String type = String.valueOf(cardType);
            // The current user is looked up again for each id. With no user or a null uid the id
            // is skipped, but the cache refresh below still runs.
            User curUser = AccountServiceDelegate.instance.getCurrentUser();
            if (curUser != null) {
                String uid = curUser.getUid();
                if (uid != null) {
                    RecUserImpressionCache.repo.storeString(RecUserImpressionCache.buildKey(uid),
                            RecUserImpressionCache.repo.getString(RecUserImpressionCache.buildKey(uid), "")
                                    + type + ":" + id + ",");
                }
            }
        }

        // Runs once after the loop, even for an empty id list; it is skipped only when no cache
        // instance exists.
        RecUserCache cache = RecUserCache.Companion.get();
        if (cache != null) {
            cache.refreshUsers(ids, false);
        }
    }

    @Override
    public final void onSyncStart() {
    }

    @Override
    public final void onSyncEnd() {
        RecUserImpressionCache.clearImpressions();
    }
}
