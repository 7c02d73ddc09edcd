package app.feed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A suspended caller that can be resumed once, or cancelled. tryResume reserves the resumption
 * and returns a token (null when it is already resumed or cancelled), resumeWithToken completes it.
 */
interface CancellableContinuation<in T> {
    fun tryResume(value: T): Any?

    fun tryResume(value: T, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    fun resumeWithToken(token: Any)

    fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)

    /** Resumes in the current frame when it already runs on dispatcher, without dispatching again. */
    fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T)

    /** handler runs once when the continuation is cancelled, with the cause. */
    fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit)
}
