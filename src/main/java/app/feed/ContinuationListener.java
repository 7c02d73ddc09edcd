/*
 * Queued hook for continueWith. Each dispatch runs a ContinuationRunnable on the executor. That
 * runnable turns the continuation's plain return value, or the exception it throws, into the
 * outcome of completionSource, the task continueWith returned.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult>
        implements TaskListener<TResult>
{
    public final Executor executor;
    public final ListenableTaskContinuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> completionSource;

    public ContinuationListener(Executor executor, ListenableTaskContinuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> completionSource)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        executor.execute(new ContinuationRunnable(this, task));
    }

}
