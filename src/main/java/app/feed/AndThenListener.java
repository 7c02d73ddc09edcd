/*
 * Bridges a continuation that returns another task. dispatch runs the continuation on the given
 * executor through AndThenRunnable. This same object is then registered on the returned task as
 * its success, failure and cancel listener. Each of those callbacks forwards that task's outcome
 * into completionSource, which is the task continueWithTask hands back to its caller.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class AndThenListener<TResult, TContinuationResult>
        implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, TaskListener<TResult>
{

    public final Executor executor;
    public final ListenableTaskContinuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> completionSource;

    public AndThenListener(Executor executor, ListenableTaskContinuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> completionSource)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onCanceled()
    {
        completionSource.trySetCanceled();
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        executor.execute(new AndThenRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception e)
    {
        completionSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult taskResult)
    {
        completionSource.setResult(taskResult);
    }

}
