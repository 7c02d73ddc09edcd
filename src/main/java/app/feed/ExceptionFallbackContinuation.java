/*
 * Completes taskSource from a finished task. A result passes straight through. An error of
 * exceptionType starts the fallback task and continues from it. Any other outcome passes the error
 * on.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Exception fallback Continuation.
 * Handles specific exception fallback logic.
 */
public final class ExceptionFallbackContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Class exceptionType;
    public Function0 fallback;
    public final SettableTask taskSource;

    public ExceptionFallbackContinuation(Class exceptionType, Function0 fallback, SettableTask taskSource) {
        this.exceptionType = exceptionType;
        this.fallback = fallback;
        this.taskSource = taskSource;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // Only a task that neither faulted nor was cancelled copies its result.
        if (!task.isFaulted() && !task.isCancelled()) {
            taskSource.setResult(task.getResult());
            return Unit.INSTANCE;
        }
        Exception error = task.getError();
        // isInstance also matches subclasses, and fallback.invoke must return a TaskExecutor or
        // the cast throws.
        if (error != null && exceptionType != null && exceptionType.isInstance(error)) {
            return ((TaskExecutor) fallback.invoke()).continueWith(new ContinuationCallback(this, 32));
        }
        // A cancelled task or a non-matching error ends here, handing task.getError() to
        // taskSource as it stands.
        taskSource.setError(task.getError());
        return Unit.INSTANCE;
    }
}
