package app.feed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the crash reports: puts that ignore a null object or a failed put, merging, emptiness. */
public final class CrashJsonUtils {
    private CrashJsonUtils() {
    }

    public static void put(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    /** Puts the flag as a boxed Boolean. */
    public static void putBooleanObject(JSONObject json, String key, Boolean value) {
        put(json, key, value);
    }

    /** Copies every entry of source into dest, replacing entries of the same key. */
    public static void merge(JSONObject dest, JSONObject source) {
        if (dest == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(dest, key, source.opt(key));
        }
    }

    /** The object under key, made and put there when missing. */
    public static JSONObject child(JSONObject json, String key) {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            put(json, key, child);
        }
        return child;
    }

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
