/*
 * Function from a finished task to the value of a following task.
 */
package app.feed;

public interface ListenableTaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task);
}
