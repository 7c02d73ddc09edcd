/*
 * Turns objects into JSON text: null becomes "{}", org.json objects and arrays use toString, and
 * anything else goes through the adapter.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonEncoder {
    public JsonAdapter adapter;

    public JsonEncoder(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Checks only the first and last characters, so adapter output such as "[1]" or "" throws
     * IllegalArgumentException.
     */
    public static void checkJsonObject(String json) {
        if (!json.startsWith("{") || !json.endsWith("}")) {
            throw new IllegalArgumentException("");
        }
    }

    public final <T> String encode(T obj) {
        String json;
        if (obj == null) {
            return "{}";
        }
        if ((obj instanceof JSONObject) || (obj instanceof JSONArray)) {
            json = obj.toString();
        } else {
            json = this.adapter.toJson(obj);
            // JSONArray bypasses this check above, but adapter output must look like an object.
            checkJsonObject(json);
        }
        return json;
    }
}
