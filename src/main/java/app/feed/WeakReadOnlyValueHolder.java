/*
 * Holds its value weakly: get returns null when built with null or once the value has been
 * collected, so the owner must keep it reachable elsewhere.
 */
package app.feed;

import java.lang.ref.WeakReference;

public final class WeakReadOnlyValueHolder<T> implements ReadOnlyValueHolder<T> {
    public WeakReference<T> reference;

    public WeakReadOnlyValueHolder(T t) {
        this.reference = t == null ? null : new WeakReference(t);
    }

    @Override
    public final T get() {
        WeakReference<T> ref = this.reference;
        T val = null;
        if (ref != null) {
            val = ref.get();
        }
        return val;
    }
}
