package app.feed

import kotlin.coroutines.Continuation

/**
 * The resume modes of a ContinuationBase (1 cancellable, 2 cancellable and reusable, 4 in place)
 * and the dispatch of a resumed one: through its ReusableContinuation's dispatcher when that one
 * needs a dispatch, else on the calling thread.
 */
object DispatchMode {
    const val MODE_CANCELLABLE = 1
    const val MODE_CANCELLABLE_REUSABLE = 2
    const val MODE_UNDISPATCHED = 4

    @JvmStatic
    fun isCancellableMode(mode: Int): Boolean = mode == MODE_CANCELLABLE || mode == MODE_CANCELLABLE_REUSABLE

    @JvmStatic
    fun <T> dispatch(task: ContinuationBase<T>, mode: Int) {
        val delegate = task.delegate
        val undispatched = mode == MODE_UNDISPATCHED
        if (!undispatched && delegate is ReusableContinuation<*> && isCancellableMode(mode) == isCancellableMode(task.resumeMode)) {
            val dispatcher = delegate.dispatcher
            val context = delegate.context
            if (dispatcher.isDispatchNeeded(context)) {
                dispatcher.dispatch(context, task)
            } else {
                task.run()
            }
        } else {
            // Resumed here: in place (mode 4) the wrapped continuation is resumed directly,
            // skipping its dispatcher.
            val target = if (undispatched && delegate is ReusableContinuation<*>) delegate.continuation else delegate
            @Suppress("UNCHECKED_CAST")
            resume(task, target as Continuation<Any?>)
        }
    }

    private fun <T> resume(task: ContinuationBase<T>, target: Continuation<Any?>) {
        val state = task.state
        val exception = task.getExceptionalResult(state)
        if (exception != null) {
            target.resumeWith(Result.failure(exception))
        } else {
            target.resumeWith(Result.success(task.getResult<Any?>(state)))
        }
    }
}
