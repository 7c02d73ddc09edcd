/*
 * Continuation for retrying an API call with exponential backoff. It first hands the task and
 * attempt number to action, then stops on cancellation, and otherwise schedules another run
 * through SharedTaskContinuation after a delay.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public final Function2 action;
    public final CancellationToken cancellation;
    public final Function0 onComplete;
    public final Function1 onError;
    /**
     * Zero-based attempt number; it is the exponent in the backoff delay.
     */
    public final int attempt;
    public final int maxAttempts;
    public final long initialDelayMillis;
    public final double backoffFactor;

    public RetryContinuation(Function2 action, int attempt, CancellationToken cancellation, int maxAttempts, long initialDelayMillis, double backoffFactor, Function0 onComplete, Function1 onError) {
        this.action = action;
        this.attempt = attempt;
        this.cancellation = cancellation;
        this.maxAttempts = maxAttempts;
        this.initialDelayMillis = initialDelayMillis;
        this.backoffFactor = backoffFactor;
        this.onComplete = onComplete;
        this.onError = onError;
    }

    @Override // app.feed.Continuation
    public final Object then(TaskExecutor task) {
        boolean successful = false;
        ApiCallResponse result = (ApiCallResponse) task.getResult();
        action.invoke(task, Integer.valueOf(attempt));
        if (task.isCancelled()) {
            // A cancelled task is returned unchanged, with no retry.
            return task;
        }
        CancellationToken token = cancellation;
        // A cancellation request on the token ends the chain with TaskExecutor.CANCELLED.
        if (token != null && token.isCancellationRequested()) {
            return TaskExecutor.CANCELLED;
        }
        // A null result leaves successful false, so it counts as a failure and can be retried.
        if (result != null) {
            successful = result.response.isSuccessful();
        }
        // Retry with exponential backoff while attempts remain.
        if (!successful || task.isFaulted()) {
            int i = attempt;
            if (i < maxAttempts) {
                // For example, initialDelayMillis 1000, backoffFactor 2 and attempt 3 give 1000 ×
                // 2³ = 8000 ms.
                long delayMillis = (long) (initialDelayMillis * Math.pow(backoffFactor, (double) i));
                CancellationToken ct = cancellation;
                // The token's getToken() goes to the delay, or null when there is no token.
                return TaskExecutor.delay(delayMillis, ct != null ? ct.getToken() : null).continueWithTask(new SharedTaskContinuation(this, 21));
            }
        }
        // Reached on success or once attempts run out, so the caller gets the last task.
        return task;
    }
}
