/*
 * Keeps registered AccountResultCallback listeners through weak references, so registering does
 * not by itself keep a listener reachable. addListener locks on the class before adding to the
 * LinkedList, which is not thread-safe on its own, and ignores null listeners.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CountrySelectListenerRegistry {
    public static List<WeakReference<AccountResultCallback>> listeners;
    public static List<AccountResultCallback> pendingListeners;

    static {
        listeners = new LinkedList();
        pendingListeners = new CopyOnWriteArrayList();
    }

    public static void addListener(AccountResultCallback listener) {
        Class<CountrySelectListenerRegistry> clazz = CountrySelectListenerRegistry.class;
        synchronized (clazz) {
            if (listener != null) {
                listeners.add(new WeakReference<AccountResultCallback>(listener));
            }
        }
    }
}
