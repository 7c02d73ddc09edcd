/*
 * Continuation on the watermark compile task: if it faulted, it releases the holder's output
 * reference and passes the error to both result holders with trySetError; a successful task
 * changes nothing. Returns Unit either way.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class WaterCompileContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public CompileHolder task;
    public AnimatorRef resultRef;
    public ResultHolder successHandler;
    public ResultHolder failureHandler;
    
    public WaterCompileContinuation(CompileHolder task, AnimatorRef resultRef, ResultHolder successHandler, ResultHolder failureHandler) {
        this.task = task;
        this.resultRef = resultRef;
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
    }
    
    public final Object then(TaskExecutor task) {
        if (task.isFaulted()) {
            this.task.release((AtomicReference) this.resultRef.element);
            successHandler.trySetError(task.getError());
            failureHandler.trySetError(task.getError());
        }
        return Unit.INSTANCE;
    }
}
