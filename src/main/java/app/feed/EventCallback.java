/*
 * Callback that receives a named event together with its JSON parameters.
 */
package app.feed;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String event, JSONObject params);
}
