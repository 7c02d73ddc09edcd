/*
 * Holds a finished result with its cancellation callbacks; isCancelled is true exactly when
 * cancelCause is set.
 */
package app.feed

public data class CompletedContinuation(
    @JvmField public val result: Any?,
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null
) {
    public val isCancelled: Boolean get() = cancelCause != null
}
