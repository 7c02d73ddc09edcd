/*
 * Declares a callback that receives a string key with a JSON object.
 */
package app.feed;

import org.json.JSONObject;

public interface KeyedJsonCallback {
    void onJsonResult(String key, JSONObject json);
}
