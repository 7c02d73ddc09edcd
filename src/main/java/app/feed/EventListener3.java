package app.feed;

import org.json.JSONObject;

/**
 * Receives named events that carry a JSON payload.
 */
public interface EventListener3 {
    void onEvent(String name, JSONObject json);
}
