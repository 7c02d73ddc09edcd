package app.feed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of one logged event, by key. Each put fills every form the loggers take: the string
 * map (read as params, map, values or data), the JSON object (json) and the bundle. A null value
 * stays a null entry in the map and is left out of the JSON.
 */
public class EventParams {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> map = params;
    public final Map<String, String> values = params;
    public final Map<String, String> data = params;
    public final JSONObject json = new JSONObject();
    public final Bundle bundle = new Bundle();
    /** Extra scene values carried beside the params; a stage may replace them whole. */
    public Map<String, String> extras = new LinkedHashMap<>();

    /** Header of a queued log event: whose, from which app build and when. */
    public String appId;
    public String userId;
    public String sessionId;
    public String deviceId;
    public String installId;
    public String channel;
    public int versionCode;
    public String versionName;
    public long timestamp;
    /** Set on a copy queued again after a timely send failed. */
    public boolean timely;

    public EventParams put(String key, Object value) {
        String text = value == null ? null : String.valueOf(value);
        params.put(key, text);
        bundle.putString(key, text);
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number: kept in the map only
        }
        return this;
    }

    /** Under ParamPolicy.DEFAULT a null value is left out, so the key stays absent. */
    public EventParams put(String key, Object value, ParamPolicy policy) {
        return value == null ? this : put(key, value);
    }

    /** The indexed form Kotlin callers write: params["key"] = value. */
    public void set(String key, Object value) {
        put(key, value);
    }

    public EventParams appendParam(String key, Object value) {
        return put(key, value);
    }

    public EventParams putLong(String key, long value) {
        return put(key, value);
    }

    public EventParams putString(String key, String value) {
        return put(key, value);
    }

    public EventParams putInt(String key, int value) {
        return put(key, value);
    }

    public EventParams add(String key, Object value) {
        return put(key, value);
    }

    public EventParams data(String key, Object value) {
        return put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public String getString(String key) {
        return params.get(key);
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }
}
