package app.feed;

import java.util.Map;

/**
 * Called with a string-keyed map; LogSink passes its listener to MessageLogger.
 */
public interface MapListener {
    void onMap(Map<String, Object> map);
}
