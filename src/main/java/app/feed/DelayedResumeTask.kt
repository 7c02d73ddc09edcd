package app.feed

import kotlinx.coroutines.EventLoopImplBase

class DelayedResumeTask(
    eventLoop: EventLoopImplBase,
    nanoTime: Long,
    continuation: CancellableContinuation<Unit>
) : EventLoopDelayedTask(nanoTime) {
    @JvmField
    var eventLoop: EventLoopImplBase = eventLoop
    @JvmField
    val continuation: CancellableContinuation<Unit> = continuation

    /**
     * Resumes the continuation on the event loop's thread without dispatching again. with supplies
     * the continuation as receiver for resumeUndispatched.
     */
    override fun run() = with(continuation) { eventLoop.resumeUndispatched(Unit) }
    override fun toString(): String = super.toString() + continuation
}
