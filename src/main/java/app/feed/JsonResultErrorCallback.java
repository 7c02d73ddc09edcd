/*
 * A narrower callback that has only an error path and a JSON result.
 */
package app.feed;

import org.json.JSONObject;

public interface JsonResultErrorCallback {
    void onError(int code, String message);

    void onJsonResult(JSONObject json);
}
