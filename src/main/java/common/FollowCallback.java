package common;

import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFollowService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

/**
 * Told when a follow request of FollowServiceImpl.follow2 settles. It keeps the caller's params and
 * the merged request map and whether the request follows again (IFollowService.follow2's
 * isReFollow); a returned FollowStatus is handed to the follow service's status listeners (the
 * same path StatusDispatcher uses). A failed request tells no one.
 */
public final class FollowCallback implements TaskContinuation<FollowStatus, Object> {
    public final Map<String, String> params;
    public final Map<String, String> requestParams;
    public final boolean isReFollow;

    public FollowCallback(Map<String, String> params, Map<String, String> requestParams, boolean isReFollow) {
        this.params = params;
        this.requestParams = requestParams;
        this.isReFollow = isReFollow;
    }

    @Override
    public Object then(TaskExecutor<FollowStatus> task) {
        if (task.isFaulted() || task.isCancelled()) {
            return null;
        }
        FollowStatus status = task.getResult();
        IFollowService service = FollowServiceImpl.getInstance();
        if (status != null && service instanceof FollowServiceImpl) {
            ((FollowServiceImpl) service).dispatchStatus(status);
        }
        return null;
    }
}
