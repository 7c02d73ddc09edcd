package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * A row of the friend search list: a section header (type 1, no user; section 1 is the recent
 * friends, 2 the followings) or one user (type 0).
 */
public final class RecentFriend {
    public final User user;
    public final int type;
    public final int section;

    public RecentFriend(User user, int type, int section) {
        this.user = user;
        this.type = type;
        this.section = section;
    }
}
