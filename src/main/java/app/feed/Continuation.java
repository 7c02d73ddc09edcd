package app.feed;

/**
 * The step run once a task settles: it receives the settled task and returns the result of the
 * next task in the chain.
 */
public interface Continuation<T> {
    Object then(TaskExecutor task) throws Exception;
}
