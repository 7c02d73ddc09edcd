/*
 * Converts bridge maps and arrays to org.json objects by passing them to a JSON service found
 * through ServiceLocator. If no service is registered, or the service returns null, the result is
 * a new empty JSONObject or JSONArray. So none of these methods returns null, and a failed
 * conversion is indistinguishable from an empty input.
 */
package app.feed;

import com.bytedance.ies.xbridge.autoservice.IReadableJSONService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConversions {
  public static JSONArray toJsonArray(ArrayReader array) throws JSONException {
    IReadableJSONService service = ServiceLocator.get(IReadableJSONService.class);
    JSONArray jSONArray;
    if (service != null && (jSONArray = service.xReadableArrayToJSONArray(array)) != null) {
      return jSONArray;
    }
    jSONArray = new JSONArray();
    return jSONArray;
  }

  /** The same as toJsonObject. */
  public static JSONObject toJson(MapReader params) {
    return toJsonObject(params);
  }

  public static JSONObject toJsonObject(MapReader params) {
    IReadableJSONService service = ServiceLocator.get(IReadableJSONService.class);
    JSONObject jSONObject;
    if (service != null && (jSONObject = service.xReadableMapToJSONObject(params)) != null) {
      return jSONObject;
    }
    jSONObject = new JSONObject();
    return jSONObject;
  }
}
