package app.feed;

/**
 * The step run once a task settles: it receives the settled task and returns the result of the
 * next task in the chain. It is a TaskContinuation, so a task's continueWith takes it.
 */
public interface Continuation<T> extends TaskContinuation<Object, Object> {
    Object then(TaskExecutor task) throws Exception;
}
