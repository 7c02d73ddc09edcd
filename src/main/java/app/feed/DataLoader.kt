/*
 * A base class for paged loaders that retry refresh and load-more. setState stores the new state,
 * notifies listeners and runs the subclass's request and task on the io pool, then passes any
 * result to load. Subclasses use updateBackoff to sleep between retries and notifyResult to
 * publish results. lastResult is written under the listener lock, so the replay in addListener and
 * the broadcast in notifyResult do not interleave.
 */
package app.feed

import java.util.concurrent.atomic.AtomicInteger

/**
 * for complicated cases that needs retry unsuccessful refresh/loadmore
 */
abstract class DataLoader<R: TimedRequest<T>, S: CursorPagedResponse<T>, T, D>(
        val key: String
) {
    var retryCount = 0
    @JvmField
    var lastCount = 0
    @JvmField
    var backingOff = false
    @Volatile
    var lastResult: Pair<DataResult<D>?, DataException?>? = null

    @JvmField
    var state = AtomicInteger(0)
    var listeners = mutableListOf<DataLoadCallback<D>>()

    abstract fun createRequest(state: Int): R
    @Throws(InterruptedException::class)
    abstract fun load(request: R, response: S)
    abstract fun createTask(request: R): TaskExecutor<S>

    fun resetBackoff() {
        retryCount = 0
        backingOff = false
    }

    @Throws(InterruptedException::class)
    fun <T> updateBackoff(state: Int, oldItems: List<T>?, newItems: List<T>?, success: Boolean) {
        // A retry is counted for state 1 with a successful empty page, or for state 2 with a
        // successful page whose size did not change. Example: retryCount 1 to 4 sleeps 0, 1000,
        // 2000 and 3000 ms, and at 5 backingOff becomes false.
        backingOff = if (state == 1 && success && (newItems == null || newItems.isEmpty())) {
            retryCount++
            retryCount < 5
        } else if (state == 2 && success && oldItems?.size == newItems?.size) {
            retryCount++
            retryCount < 5
        } else {
            retryCount = 0
            false
        }
        if (backingOff) {
            Thread.sleep(minOf(maxOf(retryCount - 1, 0) * 1000L, 5000L))
        }
    }

    /**
     * Notifies a newly registered listener of the current state and result.
     */
    fun addListener(callback: DataLoadCallback<D>) {
        synchronized(listeners) {
            if (!listeners.contains(callback)) {
                listeners += callback
                // The new listener is replayed the current state and the last result while the
                // lock is held.
                callback.fetchPageWithParams(key, state.get(), lastResult?.first,
                        lastResult?.second, getCacheKey())
            }
        }
    }

    fun clearListeners() {
        synchronized(listeners) {
            listeners.clear()
        }
    }

    fun removeListener(callback: DataLoadCallback<D>) {
        // Removal compares by identity, while contains in addListener compares by equals.
        synchronized(listeners) { listeners.retainAll { it !== callback } }
    }

    fun hasData(): Boolean = lastResult?.first?.items != null

    open fun notifyResult(result: DataResult<D>?, e: DataException?, firstPage: Boolean) {
        val key = this.key
        val state = this.state.get()
        synchronized(listeners) {
            lastResult = Pair(result, e)
            for (listener in listeners) {
                listener.fetchPageWithParams(key, state, result, e, getCacheKey())
            }
        }
    }

    fun setState(newState: Int) {
        // getAndSet makes a repeated state a no-op; every state except 2 resets the backoff, so
        // the retry count carries across load-more calls.
        val oldState = state.getAndSet(newState)
        if (oldState == newState) {
            return
        }
        if (newState != 2) {
            resetBackoff()
        }
        synchronized(listeners) {
            for (listener in listeners) {
                listener.fetchPage(key, newState, lastResult?.first)
            }
        }
        // Request creation and the blocking task run off the caller's thread; a null result skips
        // load.
        TaskExecutor.call({
            val request = createRequest(newState)
            val task = createTask(request)
            task.waitForCompletion()
            task.result?.let { load(request, it) }
        }, ThreadPools.io(), null)
    }

    abstract fun getCacheKey(): String
}
