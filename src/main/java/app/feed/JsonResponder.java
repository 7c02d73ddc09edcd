/*
 * Adapts a JsonResponseCallback to a JsonResultErrorCallback by wrapping results and errors in a
 * JSON envelope with a code field; any JSONException is printed and dropped.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponder implements JsonResponseCallback {
    public JsonResultErrorCallback callback;

    public JsonResponder(JsonResultErrorCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", null);
            this.callback.onJsonResult(json);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        // A null message becomes an empty string.
        this.callback.onError(code, (msg == null ? "" : msg));
    }

    @Override
    public final void onJsonResult(JSONObject result) {
        try {
            // lets the handler below also catch a JSONException the callback throws unchecked
            if (false) {
                throw (JSONException) null;
            }
            this.callback.onJsonResult(result);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(Object data) {
        // Success envelopes use code 1; a null data value likewise leaves out the "data" key.
        try {
            JSONObject json = new JSONObject();
            json.put("code", 1);
            json.put("data", data);
            this.callback.onJsonResult(json);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
