/*
 * Obtains a cancellable continuation for suspending, reusing the one cached on a
 * ReusableContinuation when it can, and registers cancellation handlers that wrap a disposable
 * handle or a list node.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.feed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

import kotlinx.coroutines.NonDisposableHandle

import kotlin.coroutines.Continuation

fun <T> getOrCreate(uCont: Continuation<in T>): CancellableSuspension<T> {
    // A plain continuation gets a fresh instance with resume mode 1; only a ReusableContinuation
    // can reuse one.
    if (uCont !is ReusableContinuation<*>) return CancellableSuspension(uCont, 1)
    var result: CancellableSuspension<T>?
    while (true) {
        val c: Any? = uCont._reusableCancellableContinuation
        result = null
        // Loops until the slot is claimed: an empty slot is marked ReusableClaimed, a cached
        // instance is taken by compare-and-set and retried if that fails, and a claimed or
        // Throwable state is read again.
        when {
            c == null -> {
                uCont._reusableCancellableContinuation = ReusableClaimed
                break
            }
            c is CancellableSuspension<*> -> if (ReusableContinuation.stateUpdater.compareAndSet(uCont, c, ReusableClaimed)) {
                @Suppress("UNCHECKED_CAST")
                result = c as CancellableSuspension<T>
                break
            }
            else -> check(c === ReusableClaimed || c is Throwable) { "Inconsistent state $c" }
        }
    }
    if (result != null) {
        if (CoroutineDebugFlags.debugFlag && result.resumeMode != 2) throw AssertionError()
        if (CoroutineDebugFlags.debugFlag && result.parentHandle === NonDisposableHandle) throw AssertionError()
        val u = result._state
        if (CoroutineDebugFlags.debugFlag && u is ContinuationState) throw AssertionError()
        if (u is CompletedContinuation && u.idempotentResume != null) {
            // a continuation resumed with an idempotent token is not reused
            result.disposeParentHandle()
        } else {
            // Resetting decision and state to EMPTY lets the cached instance suspend again as if
            // new.
            result._decision = 0
            result._state = ActiveState.EMPTY // reset
            return result
        }
    }
    // Fresh instances on the reusable path use resume mode 2, which the debug check above expects
    // of reused ones.
    return CancellableSuspension<T>(uCont as Continuation<in T>, 2)
}

internal fun CancellableContinuation<*>.resumeWithValue(handle: DisposableHandle) {
    invokeOnCancellation(ReusableRemoveHandler(handle))
}

internal fun CancellableContinuation<*>.resumeWithAction(node: LockFreeLinkedListNode) {
    invokeOnCancellation(RemoveOnCancel(node))
}
