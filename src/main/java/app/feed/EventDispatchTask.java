/*
 * One queued event delivery: run() looks up the listeners registered for eventName in the
 * registry's map and calls each live one with the event name and data.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.List;

public final class EventDispatchTask implements Runnable {
    public ListenerRegistry bus;
    public String eventName;
    public Object data;

    public EventDispatchTask(final ListenerRegistry bus, final String eventName, final Object data) {
        this.bus = bus;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public final void run() {
        final List<WeakReference<ListenerRef>> list = this.bus.listeners.get(this.eventName);
        // A missing or empty list means no listener receives the event.
        if (list != null && list.size() > 0) {
            // Listeners are held weakly; entries whose listener was collected are skipped, not
            // removed.
            for (final WeakReference<ListenerRef> weakReference : list) {
                final ListenerRef clientRef = weakReference.get();
                if (clientRef != null) {
                    clientRef.onEvent(this.eventName, this.data);
                }
            }
        }
    }
}
