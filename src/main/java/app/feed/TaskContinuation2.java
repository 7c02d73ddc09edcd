package app.feed;

import kotlin.Unit;

public final class TaskContinuation2<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final TaskContinuation2 INSTANCE = new TaskContinuation2<>();

    /**
     * Ignores the task and its result, resets FeedConfigHolder and returns Unit.
     */
    @Override
    public final Object then(TaskExecutor task) {
        FeedConfigHolder.reset();
        return Unit.INSTANCE;
    }
}
