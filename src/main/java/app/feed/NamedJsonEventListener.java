/*
 * Receives an event given by its name together with a JSONObject of parameters.
 */
package app.feed;

import org.json.JSONObject;

public interface NamedJsonEventListener {
    void onEvent(String event, JSONObject params);
}
