/*
 * Producer side of a TaskImpl, where results and exceptions set here complete the task. The trySet
 * forms return whether TaskImpl accepted the value.
 */
package app.feed;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final void setResult(TResult tresult) {
        this.task.setResult(tresult);
    }

    public final boolean trySetException(Exception exc) {
        return this.task.trySetException(exc);
    }

    public final boolean trySetResult(TResult tresult) {
        return this.task.trySetResult(tresult);
    }
}
