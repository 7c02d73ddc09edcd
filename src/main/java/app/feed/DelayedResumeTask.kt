/*
 * An event-loop task scheduled for nanoTime. When run, it resumes the held continuation with Unit,
 * undispatched, on the stored dispatcher. Its string form appends the continuation to the base
 * task's text.
 */
package app.feed

import kotlinx.coroutines.CoroutineDispatcher

class DelayedResumeTask(
    eventLoop: CoroutineDispatcher,
    nanoTime: Long,
    continuation: CancellableContinuation<Unit>
) : EventLoopDelayedTask(nanoTime) {
    @JvmField
    var eventLoop: CoroutineDispatcher = eventLoop
    @JvmField
    val continuation: CancellableContinuation<Unit> = continuation

    override fun run() = continuation.resumeUndispatched(eventLoop, Unit)
    override fun toString(): String = super.toString() + continuation
}
