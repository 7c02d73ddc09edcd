package app.feed;

/**
 * The step run once a task settles: it receives the settled task and returns the next result,
 * or a task that the chained task then follows.
 */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(TaskExecutor<TTaskResult> task) throws Exception;
}
