/*
 * Lazily created singleton that maps each listener's descriptor key to the listener. A later
 * registration under the same key replaces the earlier one.
 */
package app.feed;

import java.util.Map;

public final class KeyedListenerRegistry {
    /**
     * Being volatile lets the double-checked creation in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile KeyedListenerRegistry instance;
    public Map<String, KeyedListener> listeners = new PlayServicesArrayMap<>();

    public static KeyedListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (KeyedListenerRegistry.class) {
                if (instance == null) {
                    instance = new KeyedListenerRegistry();
                }
            }
        }

        return instance;
    }

    public final synchronized void register(KeyedListener listener) {
        listeners.put(listener.getDescriptor().key, listener);
    }
}
