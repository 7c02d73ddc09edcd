/*
 * Continuation that runs the stored Runnable when then is called, ignores the executor and returns
 * null.
 */
package app.feed;

public final class RunnableContinuation implements Continuation {
    public Runnable task;

    public RunnableContinuation(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        this.task.run();
        return null;
    }
}
