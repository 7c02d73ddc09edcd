package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * What a follow button's controller does: holds the user it is bound to and follows or
 * unfollows that user when clicked.
 */
public interface FollowView {
    User getCurrentUser();

    void bindUser(User user);

    void onFollowClicked();
}
