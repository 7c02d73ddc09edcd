/*
 * Queued completion hook. dispatch checks no task state, so it schedules a CompleteRunnable for
 * every outcome, whether success, failure or cancellation. A null listener schedules nothing, and
 * CompleteRunnable checks the listener again under the lock.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class CompleteListener<TResult>
        implements TaskListener<TResult>
{
    public final Object lock = new Object();
    public final Executor executor;

    public OnCompleteListener<TResult> listener;

    public CompleteListener(Executor executor, OnCompleteListener<TResult> listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        synchronized (lock) {

            if (listener == null) {
                return;
            }
        }

        executor.execute(new CompleteRunnable(this, task));
    }

}
