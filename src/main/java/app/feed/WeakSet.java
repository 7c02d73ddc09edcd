/*
 * Set whose elements are held only weakly, as keys of a WeakHashMap sharing one marker value, so
 * an element no longer referenced elsewhere can drop out on its own; add and remove ignore null.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class WeakSet<E> implements Iterable<E> {
    public final WeakHashMap<E, Object> items = new WeakHashMap<>();
    public final Object marker = new Object();

    public final void add(E item) {
        if (item == null) {
            this.items.size();
            return;
        }
        this.items.put(item, this.marker);
    }

    public final void remove(E item) {
        if (item == null) {
            this.items.size();
            return;
        }
        this.items.remove(item);
    }

    @Override
    public Iterator<E> iterator() {
        // Copies the live keys into a new list and iterates that, so callers can add or remove
        // during iteration without disturbing the loop.
        int initialCapacity = this.items.size();
        ArrayList<E> result = new ArrayList<>(initialCapacity);
        for (E entry : this.items.keySet()) {
            if (entry != null) {
                result.add(entry);
            }
        }
        return result.iterator();
    }
}
