/*
 * A callback for a request that separates error and failure codes from JSON and plain-object
 * results.
 */
package app.feed;

import org.json.JSONObject;

public interface JsonResponseCallback {
    void onError(int code, String message);

    void onFailure(int code, String message);

    void onJsonResult(JSONObject json);

    void onResult(Object result);
}
