/*
 * A singleton that forwards every follow-service call to the instance from
 * FollowServiceImpl.getInstance(), fetched once at construction. follow2 returns the service's
 * task unchanged. Listener add and remove calls go straight through, so the wrapped service holds
 * the listener lists.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFollowService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowServiceProxy  implements IFollowService {

    public static final FollowServiceProxy instance = new FollowServiceProxy();

    public final IFollowService service;

    @Override
    public final TaskExecutor<FollowStatus> follow2(Map<String, String> params, boolean blockByAuth) {
        return service.follow2(params, blockByAuth);
    }

    @Override
    public final void addListener(Function1<? super UserFollowStatusUpdate, Unit> function) {
         service.addListener(function);
    }

    @Override
    public final void removeListener(Function1<? super UserFollowStatusUpdate, Unit> function) {
        service.removeListener(function);
    }

    @Override
    public final void addFollowStatusListener(Function1<? super FollowStatus, Unit> function) {
         service.addFollowStatusListener(function);
    }

    @Override
    public final void removeFollowStatusListener(Function1<? super FollowStatus, Unit> function) {
        service.removeFollowStatusListener(function);
    }

    /** Adds a listener told of each user's follow change (the service's own listeners). */
    public final void addUserUpdatedListener(Function1 function) {
        // Same as addListener but with a raw function type; remove the listener with
        // removeUserListener.
        service.addListener(function);
    }

    /**
     * Removes through the service's removeListener, so it also removes listeners added by
     * addListener.
     */
    public final void removeUserListener(Function1 function) {
        service.removeListener(function);
    }

    public FollowServiceProxy() {
        super();
        service = FollowServiceImpl.getInstance();
    }
}
