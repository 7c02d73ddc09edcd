package lambdas;

import app.feed.FollowServiceProxy;
import app.feed.MapCallbackHandler;
import app.feed.TaskExecutor;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Requests run off the calling thread, chosen by index. 63 sends the follow request built from the
 * params and hands a failure to the handler's onError.
 */
public final class ValidateTask implements Callable<Object> {
    public final MapCallbackHandler handler;
    public final Map<String, String> params;
    public final int index;

    public ValidateTask(MapCallbackHandler handler, Map<String, String> params, int index) {
        this.handler = handler;
        this.params = params;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 63:
                TaskExecutor<FollowStatus> task = FollowServiceProxy.instance.follow2(params, false);
                task.waitForCompletion();
                if (task.isFaulted()) {
                    handler.onError(task.getError());
                }
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
