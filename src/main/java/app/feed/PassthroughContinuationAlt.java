/*
 * Same behaviour as PassthroughContinuation: then returns its task argument itself, through the
 * shared INSTANCE.
 */
package app.feed;

public final class PassthroughContinuationAlt<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final PassthroughContinuationAlt INSTANCE = new PassthroughContinuationAlt<>();

    @Override
    public final Object then(TaskExecutor task) {
        return task;
    }
}
