package app.feed

/**
 * A CancellableSuspension's completed state when the result must keep its cancel handler, its
 * onCancellation callback or a cancellation cause; a plain result is stored unwrapped.
 */
data class CompletedState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /** Set once the completed result has been cancelled afterwards. */
    val isCancelled: Boolean get() = cancelCause != null
}
