package app.feed;

import org.json.JSONObject;

/**
 * Handles a named event with its JSON data.
 */
public interface EventHandler {
    void handle(String event, JSONObject data);
}
