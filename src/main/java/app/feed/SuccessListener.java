/*
 * Queued success hook. For a successful task, it schedules a SuccessRunnable on the executor, and
 * that runnable passes getResult to the listener.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class SuccessListener<TResult>
        implements TaskListener<TResult>
{
    public final Object lock = new Object();
    public final Executor executor;

    public OnSuccessListener<? super TResult> listener;

    public SuccessListener(Executor executor, OnSuccessListener<? super TResult> listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        // isSuccessful() reports completion with a result and no exception, so only that outcome is
        // forwarded.
        if (task.isSuccessful()) {

            // The lock only guards the read of the listener field, and a null listener skips
            // scheduling. SuccessRunnable checks again because the field can change before the
            // executor runs.
            synchronized (lock) {

                if (listener == null) {
                    return;
                }
            }

            executor.execute(new SuccessRunnable(this, task));
        }
    }
}
