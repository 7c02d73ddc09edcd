package app.feed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Scheduled by ExecutorDispatcher.scheduleResumeAfterDelay: when the delay is over it resumes the
 * waiting continuation with Unit.
 */
public final class ResumeTask implements Runnable {
    public final ExecutorDispatcher dispatcher;
    public final CancellableContinuation<? super Unit> continuation;

    public ResumeTask(ExecutorDispatcher dispatcher, CancellableContinuation<? super Unit> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        continuation.resume(Unit.INSTANCE, null);
    }
}
