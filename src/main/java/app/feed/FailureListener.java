/*
 * Queued failure hook. For a task that is neither cancelled nor successful, it schedules a
 * FailureRunnable on the executor. Nothing is scheduled if the listener field is null, and the
 * runnable repeats that check under the lock.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class FailureListener<TResult>
        implements TaskListener<TResult>
{
    public final Object lock = new Object();
    public final Executor executor;

    public OnFailureListener listener;

    public FailureListener(Executor executor, OnFailureListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        if (task.isCanceled() || task.isSuccessful()) {
            return;
        }

        synchronized (lock) {

            if (listener == null) {
                return;
            }
        }

        executor.execute(new FailureRunnable(this, task));
    }

}
