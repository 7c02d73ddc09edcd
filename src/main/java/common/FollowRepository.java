package common;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFollowService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Static access to the follow service: follow-status queries and follow-status listeners. */
public final class FollowRepository {
    public static final IFollowService service = FollowServiceImpl.getInstance();

    private FollowRepository() {
    }

    public static void addFollowStatusListener(Function1<? super FollowStatus, Unit> listener) {
        service.addFollowStatusListener(listener);
    }

    /** Removal needs the same function instance that was added. */
    public static void removeFollowStatusListener(Function1<? super FollowStatus, Unit> listener) {
        service.removeFollowStatusListener(listener);
    }
}
