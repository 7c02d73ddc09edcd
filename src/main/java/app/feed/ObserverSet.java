/*
 * Collects the change listeners a profile fragment uses for user data, counts, follow status,
 * block state, privacy and relation. All of them except countData are ProfileObserver instances
 * bound to this set, and each is built with a different code from 49 to 54. countData is the
 * shared ToastObserver instance. fragment and owner both refer to the same fragment.
 */
package app.feed;

import Y.ProfileObserver;

import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ObserverSet {
    public final OthersProfileFragment fragment;
    public final OthersProfileFragment owner;
    public final ChangeListener<User> userData;
    public final ChangeListener<Integer> countData;
    public final ChangeListener<Integer> followerCountData;
    public final ChangeListener<FollowStatus> followStatusData;
    public final ChangeListener<BlockStruct> blockData;
    public final ChangeListener<Boolean> privateData;
    public final ChangeListener<FollowStatus> relationData;

    public ObserverSet(OthersProfileFragment othersProfileFragment) {
        this.fragment = othersProfileFragment;
        this.owner = othersProfileFragment;
        // Each ProfileObserver holds this set, so it can reach the fragment when it fires.
        this.userData = new ProfileObserver(this, 54);
        this.countData = ToastObserver.INSTANCE;
        this.followerCountData = new ProfileObserver(this, 50);
        this.followStatusData = new ProfileObserver(this, 52);
        this.blockData = new ProfileObserver(this, 49);
        this.privateData = new ProfileObserver(this, 51);
        this.relationData = new ProfileObserver(this, 53);
    }
}
