/*
 * Runs on the listener's executor and calls onComplete with the finished task while holding the
 * listener's lock. The call is skipped if the listener has become null.
 */
package app.feed;

public final class CompleteRunnable
        implements Runnable
{
    public final CompleteListener listener;
    public final Task task;

    public CompleteRunnable(CompleteListener completeListener, Task task)
    {
        this.listener = completeListener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (listener.lock) {

            if (listener.listener != null) {
                listener.listener.onComplete(task);
            }
        }
    }

}
