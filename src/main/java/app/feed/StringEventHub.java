/*
 * Singleton String registry whose dispatch calls every listener in listeners first, then those
 * filed in listenersByKey under the event string.
 */
package app.feed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class StringEventHub extends EventHubListenerRegistry<String> {
    public static final StringEventHub INSTANCE = new StringEventHub();

    public static final void dispatch(String event) {
        if (event == null) {
            return;
        }
        for (EmittedValueListener listener : INSTANCE.listeners) {
            listener.accept(event);
        }
        // The event is its own lookup key: for "play", only the set stored under "play" is called,
        // and a listener present in both places hears the event twice.
        CopyOnWriteArraySet byKey = (CopyOnWriteArraySet) INSTANCE.listenersByKey.get(event);
        if (byKey != null) {
            Iterator it = byKey.iterator();
            while (it.hasNext()) {
                ((EmittedValueListener) it.next()).accept(event);
            }
        }
    }
}
