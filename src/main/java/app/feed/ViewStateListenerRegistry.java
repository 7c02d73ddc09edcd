/*
 * Holds ViewStateCallback listeners in a copy-on-write list. Iterating the list while another
 * thread adds to it sees a stable snapshot and never throws ConcurrentModificationException.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry for ViewStateCallback listeners.
 */
public final class ViewStateListenerRegistry implements ViewStateRegistry {
    public final List<ViewStateCallback> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void addListener(ViewStateCallback viewStateCallback) {
        // Adding the same callback twice stores it twice.
        this.listeners.add(viewStateCallback);
    }
}
