/*
 * Keeps a list of listeners and, when notifyListeners runs, calls notifyUpdate on each one in
 * insertion order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackRegistry {
    /**
     * Duplicates are kept: a listener added twice is notified twice, and removeListener drops only
     * its first occurrence.
     */
    public final List<RegistryListener> listeners = new ArrayList<>();

    public final void notifyListeners() {
        // Iterate over a copy so listeners may unregister while being notified
        Iterator it = new ArrayList(listeners).iterator();
        while (it.hasNext()) {
            ((RegistryListener) it.next()).notifyUpdate();
        }
    }

    public final void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }
}
