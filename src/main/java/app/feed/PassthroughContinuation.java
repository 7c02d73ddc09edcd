/*
 * Continuation whose then returns the task it is given, through one shared stateless instance.
 */
package app.feed;

public final class PassthroughContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final PassthroughContinuation INSTANCE = new PassthroughContinuation<>();

    @Override
    public final Object then(TaskExecutor task) {
        return task;
    }
}
