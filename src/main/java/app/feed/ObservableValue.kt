/*
 * Holds a named value and notifies weakly held listeners when it changes. setValue passes each
 * request through the optional transformer and stores the result. Only when that result differs by
 * equals does it record the reason and call every live listener. subscribe registers a listener
 * once and immediately calls it with the current value.
 */
package app.feed

import java.lang.ref.WeakReference

class ObservableValue<T> : ValueBase<T> {
    var transformer: ValueTransformer<T>? = null
    var lastReason: String?
    var listeners = WeakListenerRegistry<(T) -> Unit>()
    val notifier = ValueNotifier(this)

    @JvmOverloads
    constructor(name: String, value: T, lastReason: String? = null) : super(name, value) {
        this.lastReason = lastReason
    }

    fun setValue(value: T, reason: String?) {
        val oldValue = this.value
        val currentTransformer = transformer
        val newValue = if (currentTransformer != null) {
            // The transformer gets the current value, the requested one, the previous reason and
            // the new reason.
            currentTransformer.transform(this.value, value, lastReason, reason)
        } else {
            value
        }
        this.value = newValue
        // Setting 1 when the value is already 1 notifies nobody and keeps lastReason.
        if (oldValue != this.value) {
            this.lastReason = reason
            val registry = listeners
            WeakListenerRegistry.expungeStale(registry)
            // The live listeners are copied first, so a callback that subscribes does not alter
            // the map being iterated.
            val active = ArrayList<(T) -> Unit>()
            for (reference in registry.references.keys) {
                val listener = reference.get()
                if (listener != null) {
                    active.add(listener)
                }
            }
            for (listener in active) {
                listener(this.value)
            }
        }
    }

    fun subscribe(listener: (T) -> Unit) {
        if (!this.listeners.containsListener(listener)) {
            val registry = listeners
            // Held only weakly, so the caller must keep its own reference to the lambda or it may
            // stop receiving values.
            val reference = WeakReference(listener, registry.queue)
            registry.references[reference] = registry.queue
            WeakListenerRegistry.expungeStale(registry)
            listener(value)
        }
    }
}
