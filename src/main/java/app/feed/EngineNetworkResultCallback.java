/*
 * Callback that receives a network result as a JSON response plus an error event.
 */
package app.feed;

import org.json.JSONObject;

public interface EngineNetworkResultCallback {
    void onResult(JSONObject response, ErrorEvent error);
}
