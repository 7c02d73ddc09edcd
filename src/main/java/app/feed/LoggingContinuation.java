/*
 * Continuation that reads the task's error or result and always returns Unit.INSTANCE, whether or
 * not the task faulted.
 */
package app.feed;

import kotlin.Unit;

public final class LoggingContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static final LoggingContinuation INSTANCE = new LoggingContinuation<>();

    @Override // app.feed.Continuation
    public final Object then(TaskExecutor task) {
        Object result = task.getResult();
        if (task.isFaulted()) {
            task.getError();
        } else {
            String.valueOf(result);
        }
        return Unit.INSTANCE;
    }
}
