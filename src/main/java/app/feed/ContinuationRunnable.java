/*
 * Executes one continueWith step and settles the derived task with setResult, setException or
 * trySetCanceled.
 */
package app.feed;

public final class ContinuationRunnable
        implements Runnable
{
    public final ContinuationListener listener;
    public final Task task;

    public ContinuationRunnable(ContinuationListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        // isCanceled() reports the cancelled flag. A cancelled source therefore cancels the
        // derived task without calling the continuation.
        if (task.isCanceled()) {
            listener.completionSource.trySetCanceled();
            return;
        }

        Object tResult;

        try {
            tResult = listener.continuation.then(task);

        } catch (TaskException taskException) {

            // A TaskException from reading a failed source is unwrapped to its Exception cause, so
            // the derived task fails with the source's original exception. Any other cause leaves
            // the wrapper itself as the stored exception.
            if (taskException.getCause() instanceof Exception) {
                listener.completionSource.setException((Exception) taskException.getCause());
                return;
            }
            listener.completionSource.setException(taskException);
            return;

        } catch (Exception e) {
            listener.completionSource.setException(e);
            return;
        }

        // A null return value is stored as an ordinary successful result.
        listener.completionSource.setResult(tResult);
    }
}
