/*
 * Turns a boolean outcome into a nested map, {"code": 1, "data": {"result": result}}, and passes
 * it to the MapListener given at construction each time onResult is called.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BooleanResultCallback extends ActionCallbackBase {
    public MapListener callback;

    public BooleanResultCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result, int code) {
        MapListener channel = this.callback;

        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("code", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        payload.put("data", data);

        channel.onMap(payload);
    }
}
