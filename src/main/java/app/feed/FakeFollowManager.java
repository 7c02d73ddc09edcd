/*
 * Builds a follow status locally, without any request, and broadcasts it. Each registered listener
 * is called first, then an "update_fake_follow" key-value event is posted on the shared bus.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeFollowManager {

    /**
     * Copy-on-write, so listeners can be added or removed while a broadcast is iterating. Each
     * iteration sees a snapshot of the list.
     */
    public static final CopyOnWriteArrayList<Function1<FollowStatusChange, Unit>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Builds the locally assumed follow status for the user and notifies
     * the listeners and the event bus about it.
     */
    public static FollowStatus updateFakeFollow(User user, boolean followed, String userId) {

        // Status is 0 when unfollowing. When following, it is 2 if the user already follows back
        // (followerStatus 1) and 1 otherwise. Example: followed=true with followerStatus 1 gives
        // 2.
        int nextFollowStatus = 0;
        if (followed) {
            nextFollowStatus = user.followerStatus == 1 ? 2 : 1;
        }
        String uid = user.getUid();
        FollowStatus nextFollowStatus2 = new FollowStatus(uid, nextFollowStatus);
        // The user's own followerStatus is copied over unchanged, so only the follow side reflects
        // the assumed action.
        nextFollowStatus2.followerStatus = user.followerStatus;
        FollowStatusChange followStatusChange = new FollowStatusChange(nextFollowStatus2, userId);
        for (Function1 function : listeners) {
            function.invoke(followStatusChange);
        }
        EventBusHolder.INSTANCE.getBus().post(new KeyValuePair("update_fake_follow", followStatusChange));
        return nextFollowStatus2;
    }
}
