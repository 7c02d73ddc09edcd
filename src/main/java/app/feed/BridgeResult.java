package app.feed;

import com.lynx.react.bridge.JavaOnlyMap;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for JSB bridge call responses.
 *
 * <p>Provides conversion from various response types (JSONObject,
 * JavaOnlyMap, Map) to JSONObject format.</p>
 */
public final class BridgeResult {
    /**
     * May be any type or null; each conversion below chooses its path by runtime type.
     */
    public final Object value;

    public BridgeResult(Object value) {
        this.value = value;
    }

    /**
     * Converts the response value to a JSONObject.
     *
     * <p>Handles conversion from JSONObject (pass-through), JavaOnlyMap (via
     * JavaOnlyMapConverter), Map, or empty JSONObject for other types.</p>
     */
    public JSONObject toJsonObject() {
        JSONObject json;
        if (this.value instanceof JSONObject) {
            // Returned as is, so changes to the result also change the stored value.
            json = (JSONObject) this.value;
        } else {
            if (this.value instanceof JavaOnlyMap) {
                json = JavaOnlyMapConverter.converter.convert((JavaOnlyMap) this.value);
            } else {
                if (this.value instanceof Map) {
                    json = BridgeJsonUtils.mapToJsonObject((Map<String, ?>) this.value);
                } else {
                    // Null and unsupported types both yield a new empty object.
                    json = new JSONObject();
                }
            }
        }

        return json;
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public String toString() {
        return "";
    }

    /**
     * Converts the response value to a JSONObject and clears its
     * "_jsb_secure_token_checked" entry (putting null removes the key).
     */
    public JSONObject toSecureJsonObject() throws JSONException {
        JSONObject json;
        if (this.value instanceof JSONObject) {
            json = (JSONObject) this.value;
        } else {
            // Map is tested before JavaOnlyMap here, the reverse of the order in toJsonObject.
            if (this.value instanceof Map) {
                json = BridgeJsonUtils.mapToJsonObject((Map<String, ?>) this.value);
            } else {
                if (this.value instanceof JavaOnlyMap) {
                    json = JavaOnlyMapConverter.converter.convert((JavaOnlyMap) this.value);
                } else {
                    json = new JSONObject();
                }
            }
        }

        // When value is a JSONObject, this also removes the key from the stored value itself.
        json.put("_jsb_secure_token_checked", null);

        return json;
    }
}
