package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The "follow_type" event value for a user: its relation to the viewer, as FriendsRequestHelper
 * names it.
 */
public final class FollowTypeResolver {
    private FollowTypeResolver() {
    }

    public static String resolve(User user) {
        return FriendsRequestHelper.INSTANCE.getUserRelation(user);
    }
}
