/*
 * Continuation that ignores the finished task, registers the activity reference with
 * DeferredInitializer, and returns Kotlin's Unit as its empty result.
 */
package app.feed;

import kotlin.Unit;

public final class ResetContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static final ResetContinuation INSTANCE = new ResetContinuation();

    @Override
    public final Object then(TaskExecutor task) {
        DeferredInitializer.registerActivityRef();
        return Unit.INSTANCE;
    }

    public ResetContinuation() {
        super();
    }
}
