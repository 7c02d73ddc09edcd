/*
 * Calls onCanceled on the executor's thread under the listener's lock, unless the listener field
 * has become null.
 */
package app.feed;

public final class TaskCanceledNotifyRunnable implements Runnable
{
    public final CancelListener listener;

    public TaskCanceledNotifyRunnable(CancelListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        synchronized (listener.lock) {

            if (listener.listener != null) {
                listener.listener.onCanceled();
            }
        }
    }
}
