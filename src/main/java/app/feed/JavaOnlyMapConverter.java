package app.feed;

import com.lynx.react.bridge.JavaOnlyMap;

import org.json.JSONObject;

/** Converts between Lynx bridge maps and JSON objects, through the bridge utils service. */
public final class JavaOnlyMapConverter {
    public static final JavaOnlyMapConverter INSTANCE = new JavaOnlyMapConverter();
    public static final JavaOnlyMapConverter converter = INSTANCE;

    public JSONObject convert(JavaOnlyMap map) {
        return BridgeJsonUtils.mapToJsonObject(map);
    }

    public JavaOnlyMap convert(JSONObject json) {
        return new JavaOnlyMap(BridgeJsonUtils.jsonObjectToMap(json));
    }
}
