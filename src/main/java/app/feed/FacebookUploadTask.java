/*
 * On a successful upload with forceLocal set, stores the response's social users in the shared
 * snapshot and reports the filtered user count; every result then goes to the base handler.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public abstract class FacebookUploadTask extends AuthResultHandler<FacebookUploadResult> {
    @Override
    public final void onResult(FacebookUploadResult result) {
        if (result.success) {
            if (host.forceLocal) {
                FacebookUploadResponse response = result.data;
                List<User> socialUsers = null;
                if (response != null) {
                    socialUsers = response.social_users;
                }
                UserFeatureSnapshot cache = RelationAuthHelper.state;
                if (cache != null) {
                    // A null response stores null here, replacing any earlier list.
                    cache.fbUsers = socialUsers;
                    List<User> users = RelationAuthHelper.getFilteredUsers();
                    // -1 is reported when the filtered list is null.
                    RelationAuthHelper.reportFriendsListUpdate("facebook", users != null ? users.size() : -1, "sync");
                }
            }
        }
        super.onResult(result);
    }

    public FacebookUploadTask(ForwardingProvider provider, PopupCallback callback) {
        super(provider, callback);
    }
}
