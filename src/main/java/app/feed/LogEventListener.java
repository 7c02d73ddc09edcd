/*
 * Receives events from LogEventDispatcher, which swallows anything it throws.
 */
package app.feed;

import org.json.JSONObject;

public interface LogEventListener {
    void onEvent(String event, String label, JSONObject extra);
}
