package app.feed;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Merged request step of the follow queue; kind 2 sends one follow request (FollowQueue.requestFollow).
 */
public final class RequestCallable implements Function0<TaskExecutor<Unit>> {
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;
    public final Object owner;
    public final Map<String, String> params;
    public final int kind;

    public RequestCallable(Function2<? super Boolean, ? super Boolean, Unit> callback, Object owner, Map<String, String> params, int kind) {
        this.callback = callback;
        this.owner = owner;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public TaskExecutor<Unit> invoke() {
        if (kind == 2) {
            return follow((FollowQueue) owner);
        }
        throw new IllegalStateException("no request step " + kind);
    }

    /**
     * The callback hears (succeeded, retryable): a refusal by the server is final, a request that
     * failed on the way (no answer) may be sent again.
     */
    private TaskExecutor<Unit> follow(FollowQueue queue) {
        return queue.api.follow(params).continueWith(task -> {
            FollowStatus status = task.getResult();
            boolean refused = task.getError() instanceof ApiException || (status != null && status.status_code != 0);
            boolean succeeded = !task.isFaulted() && !task.isCancelled() && status != null && status.status_code == 0;
            callback.invoke(succeeded, !succeeded && !refused);
            return Unit.INSTANCE;
        });
    }
}
