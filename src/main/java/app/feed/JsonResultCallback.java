/*
 * Callback handed a string key and the JSON object that goes with it.
 */
package app.feed;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(String key, JSONObject json);
}
