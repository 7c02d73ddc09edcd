package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * One row of a user list: a user, or (with no user) a hint or loading row. viewType picks the row's
 * holder; hintType picks the hint text.
 */
public class UserItem {
    public final User user;
    public final int viewType;
    public final int index;
    public final int hintType;

    public UserItem(User user, int viewType, int index, int hintType) {
        this.user = user;
        this.viewType = viewType;
        this.index = index;
        this.hintType = hintType;
    }

    public UserItem(User user, int viewType, int index) {
        this(user, viewType, index, 0);
    }
}
