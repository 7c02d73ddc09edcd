package app.feed

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation resumed through a dispatcher, whose slot _reusableCancellableContinuation keeps
 * the CancellableSuspension made for it so the next suspension can reuse it. The slot holds null
 * (nothing to reuse), a CancellableSuspension, ReusableClaimed while one is in use, or the
 * Throwable that cancelled the claimed one.
 */
class ReusableContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {

    @Volatile
    @JvmField
    var _reusableCancellableContinuation: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    /** Resumes the wrapped continuation on the dispatcher, or here when no dispatch is needed. */
    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    /**
     * Puts the claimed continuation back in the slot and returns null; if the slot holds a cause
     * instead, clears it and returns the cause, for which the caller cancels the continuation.
     */
    fun tryReleaseClaimedContinuation(continuation: CancellableContinuation<*>): Throwable? {
        while (true) {
            val state = _reusableCancellableContinuation
            when {
                state === ReusableClaimed -> {
                    if (stateUpdater.compareAndSet(this, ReusableClaimed, continuation)) return null
                }
                state is Throwable -> {
                    require(stateUpdater.compareAndSet(this, state, null))
                    return state
                }
                else -> error("Inconsistent state $state")
            }
        }
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, ${DebugStrings.toDebugString(continuation)}]"

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ReusableContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuation::class.java, Any::class.java, "_reusableCancellableContinuation")
    }
}
