/*
 * A callback that receives either the loaded User or an error message.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public interface UserInfoCallback {
    void onUserLoaded(User user);

    void onLoadFailed(String error);
}
