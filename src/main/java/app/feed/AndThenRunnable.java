/*
 * Runs one continueWithTask step: it calls the continuation on the source task, then chains the
 * derived task to whatever task the continuation returns.
 */
package app.feed;

public final class AndThenRunnable
    implements Runnable
{
    public final AndThenListener listener;
    public final Task task;

    public AndThenRunnable(AndThenListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task otherTask;

        try {
            otherTask = ((Task) listener.continuation.then(task));

        } catch (TaskException taskException) {

            // getResult wraps a stored failure in TaskException. A continuation that reads a
            // failed source therefore ends the derived task with the source's own exception, such
            // as an IOException, rather than with the wrapper.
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

        // A null returned task is not chained; it fails the derived task with a
        // NullPointerException through onFailure.
        if (otherTask == null) {

            NullPointerException exception = new NullPointerException("");
            listener.onFailure(exception);
            return;
        }

        otherTask.addOnSuccessListener(TaskExecutors.backgroundExecutor, listener);
        otherTask.addOnFailureListener(TaskExecutors.backgroundExecutor, listener);
        otherTask.addOnCanceledListener(TaskExecutors.backgroundExecutor, listener);
    }
}
