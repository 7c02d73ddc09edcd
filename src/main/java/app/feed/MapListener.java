package app.feed;

import java.util.Map;

/**
 * Called with a string-keyed map; LogSink passes its listener to MessageLogger.
 */
public interface MapListener {
    void onMap(Map<String, Object> map);

    /**
     * A value for the given target and name (MainThreadInvoker); the listener takes the value map
     * the same way as onMap.
     */
    default void onValue(String target, String name, Map<String, Object> value) {
        onMap(value);
    }
}
