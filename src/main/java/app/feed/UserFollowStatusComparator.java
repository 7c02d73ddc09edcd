/*
 * Orders users by follow status: status 0 first, then 4, then 1, with all other statuses treated
 * as equal. When both users are at status 0, the one with followerStatus 1 comes first.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Comparator;

public final class UserFollowStatusComparator<T> implements Comparator {

    public static final UserFollowStatusComparator instance = new UserFollowStatusComparator<>();

    @Override
    public final int compare(Object o, Object o1) {
        // Any element that is not a User throws ClassCastException.
        User a = (User) o;
        User b = (User) o1;
        int statusA = a.getFollowStatus();
        int statusB = b.getFollowStatus();
        // same follow status: only unfollowed users are ordered, by follower status
        if (statusA == statusB) {
            if (a.getFollowStatus() == 0) {
                if (a.followerStatus == 1) {
                    // If both users have followerStatus 1, this returns 0; if only a does, it
                    // returns -1, putting a first.
                    return b.followerStatus == 1 ? 0 : -1;
                }
                if (b.followerStatus != 1) {
                    return 0;
                }
                return 1;
            }
        } else {
            if (a.getFollowStatus() == 0) {
                return -1;
            }
            if (b.getFollowStatus() == 0) {
                return 1;
            }

            // Example: a=2 and b=4. Neither is 0 and a is not 4, but b is 4, so the method returns
            // 1 and b sorts first.
            if (a.getFollowStatus() == 4) {
                return -1;
            }
            if (b.getFollowStatus() == 4) {
                return 1;
            }

            if (a.getFollowStatus() == 1) {
                return -1;
            }
            if (b.getFollowStatus() == 1) {
                return 1;
            }
        }
        // Reached for equal nonzero statuses, and for unequal pairs where neither status is 0, 4
        // or 1.
        return 0;
    }
}
