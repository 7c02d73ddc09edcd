/*
 * Stateless continuation, shared through INSTANCE. After a task finishes it marks PushScheduler as
 * not running and its state as inactive, then returns Unit.
 */
package app.feed;

import kotlin.Unit;

public final class CacheResetContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final CacheResetContinuation INSTANCE = new CacheResetContinuation<>();

    @Override
    public final Object then(TaskExecutor task) {
        PushScheduler.getQueue().size();
        PushScheduler.running = false;
        PushScheduler.state.setActive(false);
        return Unit.INSTANCE;
    }
}
