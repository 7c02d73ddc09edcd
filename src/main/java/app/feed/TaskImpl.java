/*
 * Completable task whose state is set under lock by the set and trySet methods, each of which
 * checks complete first. Each listener registration wraps the callback in a TaskListener and
 * enqueues it on listenerQueue. If the task is already complete the queue is drained at once;
 * otherwise the completing call drains it. Draining polls entries off the queue, so each is
 * dispatched once, and the wrapper decides from the task's state whether its callback runs.
 * continueWith and continueWithTask return a fresh TaskImpl that their listener completes later.
 */
package app.feed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The default implementation of a {@link Task} type.
 */
public final class TaskImpl<TResult> extends Task<TResult>
{
    /**
     * drain is guarded by its running flag. A drain that starts while another is looping returns
     * at once, and the active loop keeps polling until the queue is empty, so entries added
     * meanwhile still get dispatched.
     */
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    public final Object lock = new Object();

    /**
     * Every completing call sets this to true, and nothing sets it back. Listeners are drained
     * only once it is true.
     */
    public boolean complete;

    /**
     * Volatile because isCanceled() reads it without taking the lock.
     */
    public volatile boolean cancelled;

    public TResult result;
    public Exception exception;

    // Reports whether the task completed without cancellation or exception.
    @Override
    public final boolean isSuccessful()
    {
        synchronized (lock) {
            return complete && !cancelled && exception == null;
        }
    }

    @Override
    public final boolean isComplete()
    {
        synchronized (lock) {
            return complete;
        }
    }

    // Reports the cancelled flag.
    @Override
    public final boolean isCanceled()
    {
        return cancelled;
    }

    /**
     * The checks run in order. An incomplete task fails in ensureComplete, a cancelled one throws
     * CancellationException, and a stored exception is wrapped in TaskException, which the
     * continuation runnables unwrap. Only a success returns result.
     */
    @Override
    public final TResult getResult()
    {
        synchronized (lock) {
            ensureComplete();
            throwIfCancelled();

            if (exception != null) {

                Exception exceptionReference = exception;
                throw new TaskException(exceptionReference);
            }
            return result;
        }
    }

    /**
     * Works like getResult, except that a stored exception of exceptionType is thrown as it is.
     * With IOException.class, a stored IOException is rethrown directly, while an
     * IllegalStateException still arrives wrapped in TaskException.
     */
    @Override
    public final <X extends Throwable> TResult getResult(Class<X> exceptionType)
            throws X
    {
        synchronized (lock) {

            ensureComplete();
            throwIfCancelled();

            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }

            if (exception != null) {

                Exception exceptionReference = exception;
                throw new TaskException(exceptionReference);
            }
            return result;
        }
    }

    @Override
    public final Exception getException()
    {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Returns false and leaves the task unchanged if it is already complete. On the first
     * completion it stores result, then drains listeners after the lock is released.
     */
    public final boolean trySetResult(TResult result)
    {
        synchronized (lock) {

            if (complete) return false;

            complete = true;
            this.result = result;
        }

        listenerQueue.drain(this);
        return true;
    }

    /**
     * Same as trySetResult, except that a second completion goes into ensureNotComplete's state
     * check instead of returning false.
     */
    public final void setResult(TResult result)
    {
        synchronized (this.lock) {

            ensureNotComplete();
            complete = true;
            this.result = result;
        }
        listenerQueue.drain(this);
    }

    /**
     * Failure counterpart of trySetResult: returns false if already complete, otherwise stores the
     * exception and drains.
     */
    public final boolean trySetException(Exception exception)
    {
        // Null is rejected because isSuccessful() and getResult() treat exception == null as no
        // failure.
        Preconditions.checkNotNull(exception, "Exception must not be null");

        synchronized (lock) {

            if (complete) return false;

            complete = true;
            this.exception = exception;
        }

        listenerQueue.drain(this);
        return true;
    }

    /**
     * Marks the {@link Task} as failed, and dispatches completion listeners.
     */
    public final void setException(Exception exception)
    {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {

            ensureNotComplete();
            complete = true;
            this.exception = exception;
        }

        listenerQueue.drain(this);
    }

    /**
     * Cancellation sets both complete and cancelled and leaves result and exception null.
     * isSuccessful is then false, and getResult throws CancellationException.
     */
    public final boolean trySetCanceled()
    {
        synchronized (lock)
        {
            if (complete) {
                return false;
            }

            complete = true;
            cancelled = true;
        }

        listenerQueue.drain(this);
        return true;
    }

    private final void ensureComplete() {
        Preconditions.checkState(this.complete, "Task is not yet complete");
    }

    private final void ensureNotComplete() {
        Preconditions.checkState(!this.complete, "Task is already complete");
    }

    private final void throwIfCancelled()
    {
        if (this.cancelled) {
            throw new CancellationException("");
        }
    }

    /**
     * Notifies all listeners if the task is complete.
     */
    private final void notifyIfComplete() {

        // Only the read of complete is done under the lock. Draining happens after the lock is
        // released, so listeners that run inline do not hold this task's lock.
        synchronized (lock) {

            if (!complete) {
                return;
            }
        }

        listenerQueue.drain(this);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener)
    {
        // The enqueue comes before notifyIfComplete. If the task completes in between, the
        // completing call's drain dispatches the new entry. Checking first could let a completion
        // drain the queue before the entry arrived, and the entry would never be dispatched.
        listenerQueue.enqueue(new SuccessListener<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ListenableTaskContinuation<TResult, Task<TContinuationResult>> continuation)
    {
        // The returned task is separate from this one. Only the AndThenListener completes it, once
        // the task produced by the continuation finishes.
        TaskImpl<TContinuationResult> completionSource = new TaskImpl<>();
        listenerQueue.enqueue(new AndThenListener<>(executor, continuation, completionSource));
        notifyIfComplete();
        return completionSource;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ListenableTaskContinuation<TResult, TContinuationResult> continuation)
    {
        TaskImpl<TContinuationResult> completionSource = new TaskImpl<>();
        // The returned task takes the continuation's return value or thrown exception. If this
        // task was cancelled, it is cancelled without the continuation being called.
        listenerQueue.enqueue(new ContinuationListener<>(executor, continuation, completionSource));
        notifyIfComplete();
        return completionSource;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener)
    {
        listenerQueue.enqueue(new CompleteListener<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener)
    {
        listenerQueue.enqueue(new FailureListener<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener)
    {
        listenerQueue.enqueue(new CancelListener<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    /**
     * The overloads without an executor deliver callbacks through
     * TaskExecutors.mainThreadExecutor.
     */
    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener)
    {
        addOnSuccessListener(TaskExecutors.mainThreadExecutor, listener);
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
    {
        addOnCompleteListener(TaskExecutors.mainThreadExecutor, listener);
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener)
    {
        addOnFailureListener(TaskExecutors.mainThreadExecutor, listener);
        return this;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener listener)
    {
        addOnCanceledListener(TaskExecutors.mainThreadExecutor, listener);
        return this;
    }
}
