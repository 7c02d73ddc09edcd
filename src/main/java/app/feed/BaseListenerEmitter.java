package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Relays calls to its listeners: a subclass turns each call into an {@link Event} and emits it,
 * and the event makes the matching call on every listener, in the order they were added.
 */
public abstract class BaseListenerEmitter<L> {

    /** One call waiting to be made on each listener. */
    public interface Event<L> {
        void dispatch(L listener);
    }

    private final CopyOnWriteArrayList<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(L listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public final void emit(Event<? super L> event) {
        for (L listener : listeners) {
            event.dispatch(listener);
        }
    }
}
