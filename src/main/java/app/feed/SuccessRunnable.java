/*
 * Calls onSuccess with task.getResult() under the listener's lock. It is scheduled only for
 * successful tasks, so for a TaskImpl getResult returns the stored result instead of throwing.
 */
package app.feed;

public final class SuccessRunnable
        implements Runnable
{
    public final SuccessListener listener;
    public final Task task;

    public SuccessRunnable(SuccessListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (listener.lock) {

            if (listener.listener != null) {
                listener.listener.onSuccess(task.getResult());
            }
        }
    }
}
