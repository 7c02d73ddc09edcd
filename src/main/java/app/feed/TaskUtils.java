/*
 * Helpers that build already-completed tasks, and that block a background thread until a task
 * finishes or a timeout passes.
 */
package app.feed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils
{
    /**
     * The task is complete before it is returned, so notifyIfComplete dispatches any listener
     * added later at once.
     */
    public static <TResult> Task<TResult> forException(Exception exception)
    {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    public static <TResult> Task<TResult> forResult(TResult result)
    {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Unwraps a complete task. isSuccessful() holds when the task finished with a result, and
     * isCanceled() holds when it was cancelled. Any other outcome is rethrown as an
     * ExecutionException that wraps the task's exception.
     */
    public static <TResult> TResult getResult(Task<TResult> task)
        throws ExecutionException
    {
        if (task.isSuccessful())
        {
            return task.getResult();
        }

        if (task.isCanceled())
        {
            throw new CancellationException("");
        }

        Exception e = task.getException();
        throw new ExecutionException(e);
    }

    public static <TResult> TResult awaitResult(Task<TResult> task, long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(unit, "TimeUnit must not be null");

        // A finished task is unwrapped directly, without registering any listener.
        if (task.isComplete()) {

            return getResult(task);
        }

        // Every path that waits in time ends in getResult: success returns the value, cancellation
        // throws CancellationException and failure throws ExecutionException. A false return from
        // latch.await means the timeout passed first.
        BlockingTaskListener taskListener = new BlockingTaskListener((byte) 0);
        registerListeners(task, taskListener);

        if (taskListener.latch.await(timeout, unit)) {

            return getResult(task);
        }

        throw new TimeoutException("");
    }

    /**
     * The same listener is registered for success, failure and cancellation. For a completed
     * TaskImpl, exactly one of those three wrappers passes its state check, so the listener hears
     * about the outcome once.
     */
    public static void registerListeners(Task<?> task, BlockingListener listener)
    {
        task.addOnSuccessListener(TaskExecutors.backgroundExecutor, listener);
        task.addOnFailureListener(TaskExecutors.backgroundExecutor, listener);
        task.addOnCanceledListener(TaskExecutors.backgroundExecutor, listener);
    }
}
