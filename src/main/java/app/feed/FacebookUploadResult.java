/*
 * Async result for a Facebook upload response whose isReady is true unless the response holds a
 * non-empty social_users list.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class FacebookUploadResult extends AsyncResult<FacebookUploadResponse> {
    public FacebookUploadResult() {
        super(false, null);
    }

    public FacebookUploadResult(boolean success, FacebookUploadResponse data) {
        super(success, data);
    }

    @Override
    public final boolean isReady() {
        FacebookUploadResponse response = this.data;
        if (response != null) {
            List<User> socialUsers = response.social_users;
            if (socialUsers != null) {
                // Example: a response with two social users gives false. Null data, a null list or
                // an empty list all give true.
                return socialUsers.isEmpty();
            }
        }
        return true;
    }
}
