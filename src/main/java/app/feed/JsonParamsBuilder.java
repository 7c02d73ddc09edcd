/*
 * Collects key/value pairs in a concurrent map and renders them as one JSON object string.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamsBuilder {
    public final Map<String, Object> params = new ConcurrentHashMap();

    public final JsonParamsBuilder put(String key, Object value) {
        // Empty or null keys and null values are silently dropped; a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key) && value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    public final String build() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Iteration follows ConcurrentHashMap order, so output key order need not match
            // insertion order.
            for (Map.Entry<String, Object> entry : this.params.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            // Any JSONException, such as org.json refusing a NaN or infinite double, yields an
            // empty string instead of partial JSON.
            return "";
        }
    }
}
