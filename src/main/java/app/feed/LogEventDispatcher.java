/*
 * Process-wide registry that sends log events out to listeners. Registration ignores null and
 * duplicates. All three methods synchronize on the dispatcher instance, so an add or remove cannot
 * interleave with a dispatch that is running on another thread.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LogEventDispatcher {
    public static final LogEventDispatcher INSTANCE = new LogEventDispatcher();
    public static final List<LogEventListener> listeners = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    public final synchronized void addListener(LogEventListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public final synchronized void removeListener(LogEventListener listener) {
        if (listener != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public final synchronized void dispatchEvent(String event, String label, JSONObject extra) {
        if (listeners.isEmpty()) {
            return;
        }
        // Listeners are called in the order they registered. A listener that throws does not stop
        // the ones after it.
        for (LogEventListener listener : listeners) {
            try {
                listener.onEvent(event, label, extra);
            } catch (Throwable ignored) {
                // Listener failures are ignored.
            }
        }
    }
}
