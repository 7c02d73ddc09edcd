package app.feed;

/** A continuation that works on a finished task's result. */
public interface ResultContinuation<TTaskResult, TContinuationResult> extends TaskContinuation<TTaskResult, TContinuationResult> {
}
