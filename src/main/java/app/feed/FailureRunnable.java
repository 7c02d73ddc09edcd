/*
 * Passes the task's stored exception to onFailure under the listener's lock. It does nothing if
 * the listener field is null by then.
 */
package app.feed;

public final class FailureRunnable implements
    Runnable
{
    public final FailureListener listener;
    public final Task task;

    public FailureRunnable(FailureListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (listener.lock) {

            if (listener.listener != null) {
                listener.listener.onFailure(task.getException());
            }
        }
    }
}
