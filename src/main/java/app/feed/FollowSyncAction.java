package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/**
 * Brings the recommended-user cache (the owner's target) up to date with a follow change, off the
 * main thread: a user the current user now follows leaves the cache. Index 22 takes a successful
 * follow toggle (UserFollowStatusUpdate), index 24 a FollowStatus, which counts only when it is a follow.
 */
public final class FollowSyncAction implements Runnable {
    public final DelayedAction owner;
    public final Object change;
    public final int index;

    public FollowSyncAction(DelayedAction owner, Object change, int index) {
        this.owner = owner;
        this.change = change;
        this.index = index;
    }

    @Override
    public final void run() {
        RecUserCache cache = (RecUserCache) this.owner.target;
        switch (this.index) {
            case 22:
                cache.removeUser(((UserFollowStatusUpdate) this.change).label);
                break;
            case 24: {
                FollowStatus status = (FollowStatus) this.change;
                if (status.followStatus != 0) {
                    cache.removeUser(status.userId);
                }
                break;
            }
            default:
                break;
        }
    }
}
