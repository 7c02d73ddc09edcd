package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Runs on the UI thread once the follower removal call settles. A result means the removal went
 * through: the handler hears of it and the success follow-up runs. A faulted task has already run
 * the failure follow-up on the background thread, so nothing more happens here.
 */
public final class RemoveFansContinuation implements TaskContinuation<Object, Object> {
    public final ProfileRelationPresenter.RemoveFansHandler handler;
    public final Function0<?> onFailed;
    public final String uid;
    public final Function0<?> onRemoved;

    public RemoveFansContinuation(ProfileRelationPresenter.RemoveFansHandler handler, Function0<?> onFailed, String uid, Function0<?> onRemoved) {
        this.handler = handler;
        this.onFailed = onFailed;
        this.uid = uid;
        this.onRemoved = onRemoved;
    }

    @Override
    public final Object then(TaskExecutor<Object> task) {
        if (task.isFaulted() || task.getResult() == null) {
            return null;
        }
        this.handler.onFansRemoved(this.uid);
        this.onRemoved.invoke();
        return null;
    }
}
