package app.feed;

import java.util.Map;

/**
 * Double-checked lazy singleton; volatile publishes the fully built instance. register keeps one
 * listener per key, and the latest one replaces any earlier one.
 */
public final class ListenerRegistry8 {
    public static volatile ListenerRegistry8 instance;
    public Map<String, KeyedListener> listeners = new PlayServicesArrayMap<>();

    public static ListenerRegistry8 getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry8.class) {
                if (instance == null) {
                    instance = new ListenerRegistry8();
                }
            }
        }

        return instance;
    }

    public final synchronized void register(KeyedListener listener) {
        listeners.put(listener.getDescriptor().key, listener);
    }
}
