package app.lambda;

import app.feed.RepostContinuation;
import app.feed.TaskExecutor;
import app.feed.UpvoteResponse;

import java.util.concurrent.Callable;

/**
 * Repost request results handled on the background executor, chosen by index. 71 handles a
 * publish: the repost was shown locally before the request, so a failed, cancelled or refused
 * publish (a nonzero status code) takes it back out again. Returns null.
 */
public final class RepostTaskCallable implements Callable<Object> {
    public final Object owner;
    public final TaskExecutor task;
    public final int index;

    public RepostTaskCallable(Object owner, TaskExecutor task, int index) {
        this.owner = owner;
        this.task = task;
        this.index = index;
    }

    @Override
    public Object call() {
        if (index == 71) {
            RepostContinuation continuation = (RepostContinuation) owner;
            boolean failed = task.isFaulted() || task.isCancelled();
            if (!failed) {
                UpvoteResponse response = (UpvoteResponse) task.getResult();
                failed = response == null || response.status_code != 0;
            }
            if (failed) {
                continuation.repostService.removeRepostLocally(continuation.itemId);
            }
        }
        return null;
    }
}
