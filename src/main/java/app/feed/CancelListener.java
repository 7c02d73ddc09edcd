/*
 * Queued cancel hook: on a cancelled task it hands a TaskCanceledNotifyRunnable to the executor,
 * and that runnable invokes the listener.
 */
package app.feed;

import java.util.concurrent.Executor;

/**
 * Calls an OnCanceledListener only when the task's cancelled flag is set, which isCanceled()
 * reports here.
 */
public final class CancelListener<TResult>
        implements TaskListener<TResult>
{
    public final Object lock = new Object();
    public final Executor executor;

    public OnCanceledListener listener;

    public CancelListener(Executor executor, OnCanceledListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task task)
    {
        if (task.isCanceled()) {

            // A null listener means nothing is scheduled. TaskCanceledNotifyRunnable repeats this
            // check under the same lock because the non-final field can change before the executor
            // runs it.
            synchronized (lock) {

                if (listener == null) {
                    return;
                }
            }

            executor.execute(new TaskCanceledNotifyRunnable(this));
        }
    }
}
