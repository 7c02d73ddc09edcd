/*
 * Process-wide map from pipeline step class to its ListenerList, read and written under the map's
 * own monitor.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class TaskListenerRegistry {
    public static final Map<Class<? extends PipelineStep<?, ?>>, ListenerList> listeners = new HashMap<>();

    /**
     * Returns the class's ListenerList as a TaskCallbacks, or null if no listener was added for
     * that class.
     */
    public static TaskCallbacks getListener(Class<? extends PipelineStep<?, ?>> clazz) {
        synchronized (listeners) {
            return listeners.get(clazz);
        }
    }

    public static void addListener(Class<? extends PipelineStep<?, ?>> clazz, TaskCallbacks listener) {
        synchronized (listeners) {
            ListenerList listenerList = listeners.get(clazz);
            if (listenerList == null) {
                // Created empty on the first add for a class; each later listener is appended to
                // it.
                listenerList = new ListenerList(new TaskCallbacks[0]);
                listeners.put(clazz, listenerList);
            }
            listenerList.callbacks.add(listener);
        }
    }
}
