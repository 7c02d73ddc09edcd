package app.feed;

import org.json.JSONObject;

/**
 * Receives named events with their JSON data.
 */
public interface EventSink {
    void onEvent(String event, JSONObject params);
}
