// Stand-in for the outside JS bridge (xbridge): conversions between bridge values, JSON and plain
// maps and lists.
package com.bytedance.sdk.xbridge.services;

import com.lynx.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IUtilsService {
    /** The plain value a bridge value wraps. */
    Object getValue(Object value);

    List<Object> jsonToList(JSONArray array);

    Map<String, Object> jsonToMap(JSONObject json);

    JSONObject mapToJSON(Map<String, ? extends Object> map);

    WritableMap convertMapToReadableMap(Map<String, ? extends Object> map);
}
