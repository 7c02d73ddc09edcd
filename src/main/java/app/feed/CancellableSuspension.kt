/*
 * Implements a cancellable coroutine continuation as a lock-free state machine over two volatile
 * fields. _decision settles the race between getResultOrSuspend suspending and a resume arriving
 * first. _state holds the active state, a registered cancel handler, or the final value,
 * cancellation or failure. Every transition retries compareAndSet through the companion's field
 * updaters until it wins or sees a terminal state. A parent Job's handle is attached while
 * suspended and disposed once the state leaves the active form, unless the continuation is
 * reusable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.feed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.NonDisposableHandle

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.recoverStackTrace

open class CancellableSuspension<in T>(
    delegate: Continuation<T>,
    resumeMode: Int
) : ContinuationBase<T>(resumeMode), CoroutineStackFrame, CancellableContinuation<T> {

    /**
     * The continuation finally resumed through DispatchMode.dispatch; its context is reused as
     * this continuation's own.
     */
    final override val delegate: Continuation<T> = delegate

    final override val context: CoroutineContext = delegate.context

    // 0 = undecided, 1 = suspended, 2 = resumed
    @Volatile
    @JvmField
    var _decision = 0
    @Volatile
    @JvmField
    var _state: Any? = ActiveState.EMPTY
    @JvmField
    var parentHandle: DisposableHandle? = null

    init {
        if (CoroutineDebugFlags.ASSERTIONS_ENABLED && resumeMode == -1) throw AssertionError()
    }

    /**
     * Exposes the delegate as the calling frame when it is one, so debug stack-trace recovery can
     * walk through it.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val state: Any?
        get() = _state

    @Suppress("UNCHECKED_CAST")
    final override fun <R> getResult(value: Any?): R = if (value is CompletedState) value.result as R else value as R

    final override fun getExceptionalResult(value: Any?): Throwable? {
        return super.getExceptionalResult(value)?.let {
            if (CoroutineDebugFlags.ENABLED && delegate is CoroutineStackFrame) recoverStackTrace(it, delegate) else it
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED if it wins the undecided decision, because the resume will later
     * dispatch the delegate. If the decision is already 2, a resume happened first and the state
     * is read directly. In that case a failure is thrown, and a cancelled parent Job overrides a
     * successful value with its cancellation exception.
     */
    fun getResultOrSuspend(): Any? {
        val reusable = isReusable()
        if (claimResume()) {
            // The parent handle is attached only on suspension, so that parent cancellation can
            // reach a continuation that is actually waiting.
            if (parentHandle == null) { attachParentHandle() }
            if (reusable) { cancelReusable() }
            return CoroutineSuspendMarker.COROUTINE_SUSPENDED
        }
        if (reusable) { cancelReusable() }
        val state = _state
        if (state is CompletedExceptionally) throw if (CoroutineDebugFlags.ENABLED && this is CoroutineStackFrame) recoverStackTrace(state.cause, delegate) else state.cause
        if (DispatchMode.isCancellableMode(resumeMode)) {
            val job = context[Job] as Job?
            if (job != null && !job.isActive) {
                val cause = job.getCancellationException()
                // Records the Job's cancellation against the stored value before throwing, which
                // also runs any registered handlers with that cause.
                resumeWithException(state, cause)
                throw if (CoroutineDebugFlags.ENABLED && this is CoroutineStackFrame) recoverStackTrace(cause, delegate) else cause
            }
        }
        return getResult(state)
    }

    final override fun resumeWith(result: Any?) {
        completeResume(
            ResultUtils.exceptionOrNull(result)?.let { CompletedExceptionally(if (CoroutineDebugFlags.ENABLED) recoverStackTrace(it, delegate) else it, false) } ?: result,
            resumeMode,
            null
        )
    }

    final override fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?) {
        completeResume(value, resumeMode, onCancellation)
    }

    /**
     * Mode 2 marks a reusable continuation. In that mode the delegate is cast to
     * ReusableContinuation and must be one.
     */
    fun isReusable(): Boolean = resumeMode == 2 && (delegate as ReusableContinuation<*>)._reusableCancellableContinuation != null

    private fun cancelReusable() {
        // Returns early when the delegate does not release this continuation with a cause;
        // otherwise it cancels itself with that cause.
        val cause = (delegate as? ReusableContinuation<*>)?.tryReleaseClaimedContinuation(this) ?: return
        disposeParentHandle()
        tryCancel(cause)
    }

    open val name: String get() = "CancellableContinuation"

    /**
     * For example "CancellableContinuation(<delegate>){Active}@", followed by the hex identity
     * hash of this object.
     */
    override fun toString(): String {
        return "${name}(${DebugStrings.toDebugString(delegate)}${
            _state.let {
                when (it) {
                    is ContinuationState -> "){Active}@"
                    is CancelledState -> "){Cancelled}@"
                    else -> "){Completed}@"
                }
            }}${Integer.toHexString(System.identityHashCode(this))}"
    }

    /**
     * When claimCancel wins, getResultOrSuspend has not yet suspended and will read the state
     * itself, so dispatching here would resume twice.
     */
    private fun dispatchResume(mode: Int) { if (claimCancel()) return; DispatchMode.dispatch(this, mode) }

    /**
     * An active state is replaced by the resolved update and then dispatched. A CancelledState
     * accepts exactly one late resume, handing the cancel cause to onCancellation instead of
     * delivering the value. Every other state, and a second resume after cancel, throws.
     */
    private fun completeResume(state: Any?, mode: Int, onCancellation: ((cause: Throwable) -> Unit)?) {
        while (true) {
            val state0 = _state
            when {
                state0 is ContinuationState -> {
                    val update = resolveState(state0, state, mode, onCancellation)
                    if (stateUpdater.compareAndSet(this, state0, update)) {
                        detachIfNotReusable()
                        dispatchResume(mode)
                        return
                    }
                    continue
                }
                state0 is CancelledState -> {
                    if (CancelledState.resumedUpdater.compareAndSet(state0, 0, 1)) {
                        if (onCancellation != null) tryResumeWithHandler(onCancellation, state0.cause)
                        return
                    }
                }
            }
            alreadyResumedError(state)
        }
    }

    /**
     * Unlike completeResume, this returns null rather than throwing when the state is not active.
     * On success the caller must pass the token to resumeWithToken, because only that step
     * dispatches.
     */
    private fun tryResumeImpl(proposedUpdate: Any?, onCancellation: ((cause: Throwable) -> Unit)?): TokenSymbol? {
        while (true) {
            val state = _state
            if (state !is ContinuationState) return null
            val update = resolveState(state, proposedUpdate, resumeMode, onCancellation)
            if (stateUpdater.compareAndSet(this, state, update)) {
                detachIfNotReusable()
                return ResumeTokens.RESUME_TOKEN
            }
        }
    }

    final override fun tryResume(value: T): Any? = tryResumeImpl(value, null)

    final override fun tryResume(value: T, onCancellation: ((cause: Throwable) -> Unit)?): Any? = tryResumeImpl(value, onCancellation)

    open fun getContinuationCancellationCause(parent: Job): Throwable = parent.getCancellationException()

    final override fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T) {
        val reusableDispatcher = (delegate as? ReusableContinuation<*>)?.dispatcher
        // resume in place when already running on the continuation's own dispatcher
        completeResume(value, if (reusableDispatcher === dispatcher) 4 else resumeMode, null)
    }

    /**
     * Called once a value is already stored, so an active state throws and an existing failure is
     * left as is. A CompletedState gains the cancel cause once and then runs its handlers; a plain
     * value is wrapped in CompletedState with the cause.
     */
    final override fun resumeWithException(takenState: Any?, cause: Throwable) {
        while (true) {
            val state = _state
            if (state is ContinuationState) throw IllegalStateException("")
            if (state is CompletedExceptionally) return
            if (state is CompletedState) {
                if (state.isCancelled) throw IllegalStateException("")
                val update = state.copy(cancelCause = cause)
                if (stateUpdater.compareAndSet(this, state, update)) {
                    state.cancelHandler?.let { callCancelHandler(it, cause) }
                    state.onCancellation?.let { tryResumeWithHandler(it, cause) }
                    return
                }
                continue
            }
            if (stateUpdater.compareAndSet(this, state, CompletedState(state, cancelCause = cause))) return
        }
    }

    /**
     * Only one handler may be registered. A cancellation or failure already recorded runs the
     * handler at once with the cancel cause, if any, and an OnceHandler is dropped when the state
     * is no longer active.
     */
    final override fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit) {
        val cancelHandler: CancelHandler = if (handler is CancelHandler) handler else InvokeOnCancel(handler)
        while (true) {
            val state = _state
            when (state) {
                is ActiveState -> {
                    if (stateUpdater.compareAndSet(this, state, cancelHandler)) return
                }
                is CancelHandler -> multipleHandlersError(handler, state)
                is CompletedExceptionally -> {
                    // makeHandled reports whether this is the first handler to claim the recorded
                    // failure; a second claim is treated as a duplicate registration.
                    if (!state.makeHandled()) multipleHandlersError(handler, state)
                    if (state is CancelledState) callResumeHandler(handler, state.cause)
                    return
                }
                is CompletedState -> {
                    if (state.cancelHandler != null) multipleHandlersError(handler, state)
                    if (cancelHandler is OnceHandler) return
                    if (state.isCancelled) {
                        callResumeHandler(handler, state.cancelCause)
                        return
                    }
                    val update = state.copy(cancelHandler = cancelHandler)
                    if (stateUpdater.compareAndSet(this, state, update)) return
                }
                else -> {
                    if (cancelHandler is OnceHandler) return
                    val update = CompletedState(state, cancelHandler)
                    if (stateUpdater.compareAndSet(this, state, update)) return
                }
            }
        }
    }

    /**
     * If the state completed while attaching, the new handle is disposed at once and replaced with
     * NonDisposableHandle.
     */
    fun initCancellability() {
        // With no Job in the context there is nothing to attach to, and the continuation stays
        // uncancellable by a parent.
        val handle = attachParentHandle() ?: return
        if (_state !is ContinuationState) {
            handle.dispose()
            parentHandle = NonDisposableHandle
        }
    }

    final override fun resumeWithToken(token: Any) {
        if (CoroutineDebugFlags.ASSERTIONS_ENABLED && token !== ResumeTokens.RESUME_TOKEN) throw AssertionError()
        dispatchResume(resumeMode)
    }

    private fun tryResumeWithHandler(handler: (cause: Throwable) -> Unit, cause: Throwable) {
        try { handler.invoke(cause) } catch (ex: Throwable) {
            ResultUtils.handleException(context, HandlerException("Exception in resume onCancellation handler for $this", ex))
        }
    }

    /**
     * Cancels only from an active state and returns false otherwise. It records whether a handler
     * was present, so the handler is called exactly once here, and then dispatches the delegate,
     * which will observe the cancellation.
     */
    fun tryCancel(cause: Throwable): Boolean {
        while (true) {
            val state = _state
            if (state !is ContinuationState) return false
            val update = CancelledState(cause, handledByHandle = state is CancelHandler)
            if (stateUpdater.compareAndSet(this, state, update)) {
                if (state is CancelHandler) callCancelHandler(state, cause)
                detachIfNotReusable()
                dispatchResume(resumeMode)
                return true
            }
        }
    }

    private fun callCancelHandler(handler: CancelHandler, cause: Throwable) {
        try { handler.invoke(cause) }
        catch (ex: Throwable) { ResultUtils.handleException(context, HandlerException("Exception in invokeOnCancellation handler for $this", ex)) }
    }

    private fun callResumeHandler(handler: (cause: Throwable?) -> Unit, cause: Throwable?) {
        try { handler.invoke(cause) }
        catch (ex: Throwable) { ResultUtils.handleException(context, HandlerException("Exception in invokeOnCancellation handler for $this", ex)) }
    }

    /**
     * Moves the decision from 0 to 1. It returns false if a resume already set 2, and throws if
     * the decision was already 1.
     */
    private fun claimResume(): Boolean { while (true) when (_decision) { 0 -> if (decisionUpdater.compareAndSet(this, 0, 1)) return true; 2 -> return false; else -> throw IllegalStateException("") } }

    /**
     * The counterpart of claimResume: it moves the decision from 0 to 2 and returns false when the
     * coroutine has already suspended.
     */
    private fun claimCancel(): Boolean { while (true) when (_decision) { 0 -> if (decisionUpdater.compareAndSet(this, 0, 2)) return true; 1 -> return false; else -> throw IllegalStateException("") } }

    /**
     * invokeImmediately makes the node fire at once if the Job is already cancelling, so a
     * cancellation before suspension is not lost.
     */
    private fun attachParentHandle(): DisposableHandle? { val job = context[Job] ?: return null; val handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = ChildHandleNode(this)); parentHandle = handle; return handle }

    fun detachIfNotReusable() { if (!isReusable()) disposeParentHandle() }

    /**
     * Replacing the handle with NonDisposableHandle turns later disposals into no-ops.
     */
    fun disposeParentHandle() { val handle = parentHandle ?: return; handle.dispose(); parentHandle = NonDisposableHandle }

    companion object {

        /**
         * These updaters find their fields by name, so renaming _decision or _state breaks them at
         * runtime.
         */
        @JvmField
        val decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableSuspension::class.java, "_decision")

        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(CancellableSuspension::class.java, Any::class.java, "_state")

        @JvmStatic
        fun alreadyResumedError(proposedUpdate: Any?): Nothing {
            "Already resumed, but proposed with update $proposedUpdate"
            throw IllegalStateException("")
        }

        @JvmStatic
        fun multipleHandlersError(handler: (Throwable?) -> Unit, state: Any?) {
            "It's prohibited to register multiple handlers, tried to register $handler, already has $state"
            throw IllegalStateException("")
        }

        @JvmStatic
        fun resolveState(state: ContinuationState, proposedUpdate: Any?, resumeMode: Int, onCancellation: ((cause: Throwable) -> Unit)?): Any? {
            if (proposedUpdate is CompletedExceptionally) {
                if (CoroutineDebugFlags.ASSERTIONS_ENABLED && onCancellation != null) throw AssertionError()
                return proposedUpdate
            }
            if (DispatchMode.isCancellableMode(resumeMode) && (onCancellation != null || (state is CancelHandler && state !is OnceHandler))) {
                return CompletedState(proposedUpdate, state as? CancelHandler, onCancellation, null)
            }
            return proposedUpdate
        }

    }

}
