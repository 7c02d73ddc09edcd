/*
 * Abstract asynchronous task with a result or exception, queries for completion, success and
 * cancel, and listener registration that returns the task for chaining. Success and failure
 * listeners must be implemented, with or without an executor. Complete and cancel listeners and
 * both continuations throw UnsupportedOperationException unless a subclass overrides them.
 */
package app.feed;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    /** Where the task stands in a queue; lower comes first (see PriorityComparator). */
    public int priority;

    public abstract Task<TResult> addOnFailureListener(OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> onSuccessListener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException("");
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException("");
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException("");
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException("");
    }

    /**
     * continueWith maps this task's result to a plain value, while the continuation given to
     * continueWithTask returns another Task.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ListenableTaskContinuation<TResult, TContinuationResult> continuation2) {
        throw new UnsupportedOperationException("");
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ListenableTaskContinuation<TResult, Task<TContinuationResult>> continuation2) {
        throw new UnsupportedOperationException("");
    }

    public abstract Exception getException();

    public abstract TResult getResult();

    /**
     * This overload declares X, so an implementation can throw a failure of that type as a checked
     * exception.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> cls) throws X;

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
