@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.feed

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation's resumption as a task a dispatcher can run. resumeMode says how it resumes:
 * 1 cancellable, 2 cancellable and reusable, 4 in place (undispatched). run() hands the stored
 * state to the delegate: a cancelled parent job in a cancellable mode turns it into the job's
 * cancellation exception.
 */
abstract class ContinuationBase<in T>(@JvmField var resumeMode: Int) : Runnable {

    abstract val delegate: Continuation<T>

    abstract val context: CoroutineContext

    /** The stored outcome: a value, a CompletedExceptionally or a wrapped completed state. */
    abstract val state: Any?

    abstract fun resumeWith(result: Any?)

    /** Called when a result already stored is cancelled; nothing is kept here. */
    open fun resumeWithException(takenState: Any?, cause: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    open fun <R> getResult(value: Any?): R = value as R

    open fun getExceptionalResult(value: Any?): Throwable? = (value as? CompletedExceptionally)?.cause

    final override fun run() {
        val delegate = delegate
        val state = state
        val exception = getExceptionalResult(state)
        val job = if (exception == null && DispatchMode.isCancellableMode(resumeMode)) delegate.context[Job] else null
        if (job != null && !job.isActive) {
            val cause = job.getCancellationException()
            resumeWithException(state, cause)
            delegate.resumeWith(Result.failure(cause))
        } else if (exception != null) {
            delegate.resumeWith(Result.failure(exception))
        } else {
            delegate.resumeWith(Result.success(getResult<T>(state)))
        }
    }
}
