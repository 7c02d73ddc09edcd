/*
 * Converts org.json trees into plain Java lists and maps, and wraps the app's Gson for binding
 * objects. parseArray and parseObject call each other for nested values, checking each value's
 * runtime type with opt before reading it again with the matching typed getter. Unlike
 * IdlJsonConverter, they keep a slot for every unsupported value and store null in it.
 */
package app.feed;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    public static List<Object> parseArray(JSONArray arr) throws JSONException {
        List<Object> target = new ArrayList<>();
        int length = arr.length();

        // Every index yields exactly one entry, so the result always has arr.length() elements and
        // its positions line up with the input.
        for (int i = 0; i < length; ++i) {
            Object item = arr.opt(i);
            if (item instanceof Long) {
                target.add(arr.optLong(i));
            } else if (item instanceof Double) {
                target.add(arr.optDouble(i));
            } else if (item instanceof Integer) {
                target.add(arr.getInt(i));
            } else if (item instanceof String) {
                target.add(arr.optString(i));
            } else if (item instanceof JSONObject) {
                target.add(JsonParser.parseObject(arr.optJSONObject(i)));
            } else if (item instanceof JSONArray) {
                target.add(JsonParser.parseArray(arr.optJSONArray(i)));
            } else if (item instanceof Boolean) {
                target.add(arr.optBoolean(i));
            } else {
                target.add(null);
            }
        }

        return target;
    }

    public static Map<String, Object> parseObject(JSONObject json) throws JSONException {
        // A LinkedHashMap keeps the keys in the order json.keys() returned them.
        Map<String, Object> target =new LinkedHashMap();
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = keys.next();
            Object item = json.opt(key);
            if (item instanceof Long) {
                target.put(key, json.optLong(key));
            } else if (item instanceof Double) {
                target.put(key, json.optDouble(key));
            } else if (item instanceof Integer) {
                target.put(key, json.optInt(key));
            } else if (item instanceof String) {
                target.put(key, json.optString(key));
            } else if (item instanceof JSONObject) {
                target.put(key, JsonParser.parseObject(json.optJSONObject(key)));
            } else if (item instanceof JSONArray) {
                target.put(key, JsonParser.parseArray(json.optJSONArray(key)));
            } else if (item instanceof Boolean) {
                target.put(key, json.optBoolean(key));
            } else {
                // The key is kept with a null value, so containsKey still reports it.
                target.put(key, null);
            }
        }
        return target;
    }

    /** The app's shared Gson. */
    public static Gson getInstance() {
        return AppGsonConverter.getGson();
    }

    public static Gson get() {
        return AppGsonConverter.getGson();
    }

    /**
     * fromJson and parse behave identically, and getInstance and get both return
     * AppGsonConverter.getGson().
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return AppGsonConverter.fromJson(json, type);
    }

    public static <T> T parse(String json, Class<T> type) {
        return AppGsonConverter.fromJson(json, type);
    }
}
