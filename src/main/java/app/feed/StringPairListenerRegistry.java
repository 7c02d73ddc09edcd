package app.feed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Listeners taking two strings, kept under the key register hands back (their hashCode), like
 * KeyedCallbackRegistry does for blocks with no arguments.
 */
public final class StringPairListenerRegistry {
    public static final ConcurrentHashMap<Integer, Function2<? super String, ? super String, Unit>> listeners = new ConcurrentHashMap<>();

    public static int register(Function2<? super String, ? super String, Unit> listener) {
        listeners.put(listener.hashCode(), listener);
        return listener.hashCode();
    }

    public static boolean isRegistered(int key) {
        return listeners.containsKey(key);
    }

    /**
     * Returns false when nothing is stored under key.
     */
    public static boolean unregister(int key) {
        return listeners.remove(key) != null;
    }
}
