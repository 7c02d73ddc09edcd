/*
 * Per-user store of feature expiry times, kept in a Keva repository named user_feature_ plus the
 * user id, with a FriendsApi handle; construction also submits a PushTask asynchronously.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.friends.api.FriendsApi;

public final class UserFeatureRepo {
    public String userId;

    public final FriendsApi friendsApi;

    public final Keva keva;

    /**
     * Created only when SuggestedAccountsDialogFeatureFlags is enabled at class load, and null
     * otherwise.
     */
    public static final StringKeyFactory instance = SuggestedAccountsDialogFeatureFlags.isEnabled() ? new StringKeyFactory() : null;

    public UserFeatureRepo(String uid) {
        userId = uid;
        friendsApi = FriendsApiProvider.getFriendsApi();
        this.keva = KevaImpl.getRepo("user_feature_" + userId, 0);
        FunctionTaskExecutors.submitAsync(ThreadPools.getPool(), new PushTask(this, 2));
    }

    public final boolean isExpired(int featureType) {
        // A feature counts as expired once the current time passes the stored time; a type never
        // stored reads 0 and so is always expired.
        return System.currentTimeMillis() > this.keva.getLong("key_expire_time:" + featureType, 0L);
    }
}
