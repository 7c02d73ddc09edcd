package app.feed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;

/** A dispatcher that can run a block, or resume a continuation, after a delay in milliseconds. */
public interface DelayedExecutor {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
