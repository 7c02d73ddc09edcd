/*
 * Tracks follow changes in two static sets of user ids. Status 1, 2 or 4 counts as a follow and 0
 * as an unfollow, while an empty id, -1 or any other status does nothing. A follow removes an
 * earlier unfollow instead of adding the id, and the reverse holds for an unfollow, so an id sits
 * in at most one set. Each change also records a feedback event.
 */
package app.feed;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FollowStateStore {
    public static final Set<String> followedUsers = new LinkedHashSet();
    public static final Set<String> unfollowedUsers = new LinkedHashSet();

    public static void updateFollowState(String targetUid, int newFollowStatus) {
        if (!TextUtils.isEmpty(targetUid) && newFollowStatus != -1) {
            if (newFollowStatus != 1 && newFollowStatus != 2 && newFollowStatus != 4) {
                if (newFollowStatus == 0) {
                    if (!followedUsers.remove(targetUid)) {
                        unfollowedUsers.add(targetUid);
                    }
                    FeedbackRecorder.record("unfollow_user", "");
                }
                return;
            }
            if (!unfollowedUsers.remove(targetUid)) {
                followedUsers.add(targetUid);
            }
            FeedbackRecorder.record("follow_user", "");
        }
    }
}
