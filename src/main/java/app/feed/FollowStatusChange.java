/*
 * Pairs a follow status with a user id. FakeFollowManager passes one instance to every listener
 * and to the event bus.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowStatusChange {

    public final FollowStatus followStatus;

    public final String userId;

    public FollowStatusChange(FollowStatus followStatus, String userId) {
        this.followStatus = followStatus;
        this.userId = userId;
    }
}
