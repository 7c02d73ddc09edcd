/*
 * Static wrappers that convert between org.json types, Java collections and bridge maps by
 * delegating to IUtilsService. Each call fetches the service from ServiceLocator again, so nothing
 * is cached here. Results and null handling are those of the service implementation.
 */
package app.feed;

import com.bytedance.sdk.xbridge.services.IUtilsService;
import com.lynx.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BridgeJsonUtils {
    public static Object unwrapValue(Object wrapper) {
        IUtilsService utils = ServiceLocator.get(IUtilsService.class);
        return utils.getValue(wrapper);
    }

    public static List<Object> jsonArrayToList(JSONArray array) {
        IUtilsService utils = ServiceLocator.get(IUtilsService.class);
        return utils.jsonToList(array);
    }

    public static Map<String, Object> jsonObjectToMap(JSONObject json) {
        IUtilsService utils = ServiceLocator.get(IUtilsService.class);
        return utils.jsonToMap(json);
    }

    public static JSONObject mapToJsonObject(Map<String, ? extends Object> map) {
        IUtilsService utils = ServiceLocator.get(IUtilsService.class);
        return utils.mapToJSON(map);
    }

    public static final WritableMap mapToReadableMap(Map<String, ? extends Object> map) {
        IUtilsService utils = ServiceLocator.get(IUtilsService.class);
        return utils.convertMapToReadableMap(map);
    }
}
