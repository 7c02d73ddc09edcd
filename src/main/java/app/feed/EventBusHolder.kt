/*
 * A single event bus that delivers KeyValuePair events to weakly held callbacks on the main
 * thread. Registration and removal must happen on the main thread; events posted from other
 * threads go to a main-looper Handler before delivery. Callbacks that the garbage collector has
 * cleared are pruned during delivery.
 */
package app.feed

import Y.ARunnableS0S0200000_1
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class EventBusHolder private constructor() {
    /**
     * Copy-on-write, so entries can be removed while the same list is being iterated.
     */
    val listeners: MutableList<WeakReference<KeyValueEventCallback>> = CopyOnWriteArrayList()

    fun addListener(callback: KeyValueEventCallback) {
        if (!isMainThread()) {
            throw RuntimeException("")
        }
        if (listeners.isEmpty()) {
            listeners.add(WeakReference(callback))
            return
        }
        // Duplicates are found with equals on the referent, so registering the same callback twice
        // keeps one entry.
        for (weakRef in listeners) {
            if (weakRef.get() == callback) {
                return
            }
        }
        listeners.add(WeakReference(callback))
    }

    fun dispatchEvent(event: KeyValuePair) {
        if (isMainThread()) {
            notifyListeners(event)
        } else {
            val mainLooper = Looper.getMainLooper()
            val handler = Handler(mainLooper)
            handler.post(ARunnableS0S0200000_1(event, this, 74))
        }
    }

    fun post(event: KeyValuePair) = dispatchEvent(event)

    fun post(event: FeedEvent<*>) = dispatchEvent(KeyValuePair(event.key, event.data))

    fun register(callback: KeyValueEventCallback) = addListener(callback)

    fun unregister(callback: KeyValueEventCallback) = removeListener(callback)

    fun removeListener(callback: KeyValueEventCallback) {
        if (!isMainThread()) {
            throw RuntimeException("")
        }
        // Every entry matching the callback is removed, not just the first.
        for (weakRef in listeners) {
            if (weakRef.get() == callback) {
                listeners.remove(weakRef)
            }
        }
    }

    fun notifyListeners(event: KeyValuePair) {
        for (weakRef in listeners) {
            val holder = weakRef.get()
            if (holder == null) {
                // Cleared references are removed only here, when an event is delivered.
                listeners.remove(weakRef)
            } else {
                holder.onResult(event)
            }
        }
    }

    companion object {
        private val bus = EventBusHolder()

        /** The app's one event bus. */
        @JvmStatic
        fun get(): EventBusHolder = bus

        /** The companion under the names callers reach it by; each accessor hands out the one bus. */
        @JvmField
        val INSTANCE = this

        @JvmField
        val instance = this

        @JvmField
        val provider = this

        @JvmField
        val holder = this

        fun getBus() = bus

        fun getInstance() = bus

        fun instance() = bus

        fun registry() = bus

        fun mainLooperHolder() = bus

        @JvmField
        val mainLooperHolder = LazyFactory.create(StringTable.getArray(753))

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the main looper with the calling thread's looper, which is null on threads
            // that have none.
            return Looper.getMainLooper() == Looper.myLooper()
        }
    }
}
