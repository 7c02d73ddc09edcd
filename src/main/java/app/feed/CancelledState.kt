@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.feed

import kotlinx.coroutines.CompletedExceptionally
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A CancellableSuspension's state after cancellation. A null cause becomes a CancellationException.
 * resumed goes from 0 to 1 once, when a late resume arrives after the cancellation.
 */
class CancelledState(cause: Throwable?, handledByHandle: Boolean) :
    CompletedExceptionally(cause ?: CancellationException("Continuation was cancelled"), handledByHandle) {
    @Volatile
    @JvmField
    var resumed: Int = 0

    companion object {
        @JvmField
        val resumedUpdater: AtomicIntegerFieldUpdater<CancelledState> =
            AtomicIntegerFieldUpdater.newUpdater(CancelledState::class.java, "resumed")
    }
}
