/*
 * A callback that receives a named event together with a JSONObject payload.
 */
package app.feed;

import org.json.JSONObject;

public interface HybridJsonEventListener {
    void onEvent(String name, JSONObject json);
}
