package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/** The user a profile tab shows, once its profile has loaded. */
public class ProfileUserState {
    public User user;
    /** The tabs that profile shows, and whether its favourites list is visible. */
    public ProfileTabs profileTabs;
}
