package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/** The user a profile tab shows, once its profile has loaded. */
public class ProfileUserState {
    /** The ids of the profile on screen. */
    public ProfileParams params;
    public User user;
    /** The tabs that profile shows, and whether its favourites list is visible. */
    public ProfileTabs profileTabs;

    public ProfileUserState(ProfileParams params, User user, ProfileTabs profileTabs) {
        this.params = params;
        this.user = user;
        this.profileTabs = profileTabs;
    }
}
