package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners registered with the crash-protection manager. */
public final class GodzillaRegistry {
    public static final List<GodzillaInitListener> listeners = new CopyOnWriteArrayList<>();

    private GodzillaRegistry() {
    }

    public static void register(GodzillaInitListener listener) {
        listeners.add(listener);
    }
}
