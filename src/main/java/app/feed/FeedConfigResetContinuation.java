/*
 * A task continuation that resets the global FeedConfigHolder whatever the finished task produced,
 * then returns Unit. One shared instance serves all callers.
 */
package app.feed;

import kotlin.Unit;

public final class FeedConfigResetContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final FeedConfigResetContinuation INSTANCE = new FeedConfigResetContinuation<>();

    @Override
    public final Object then(TaskExecutor task) {
        FeedConfigHolder.reset();
        return Unit.INSTANCE;
    }
}
