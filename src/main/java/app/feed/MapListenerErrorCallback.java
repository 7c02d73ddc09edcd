/*
 * Forwards results to a MapListener as maps: an error becomes an ordered map of code then msg, and
 * a JSON result is converted by JsonToMapUtils.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MapListenerErrorCallback implements JsonResultErrorCallback {
    public MapListener mCallback;

    public MapListenerErrorCallback(MapListener callback) {
        super();
        this.mCallback = callback;
    }

    @Override
    public final void onError(int code, String msg) {
        // LinkedHashMap keeps code before msg in iteration order.
        Map hashMap = new LinkedHashMap<>();
        hashMap.put("code", code);
        hashMap.put("msg", msg);
        this.mCallback.onMap(hashMap);
    }

    @Override
    public final void onJsonResult(JSONObject json) {
        this.mCallback.onMap(JsonToMapUtils.INSTANCE.toMap(json));
    }
}
