package app.feed;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ad event of the rich ad tracker: the ad id (tag), event type (label), group id (value),
 * source id (refer) and log extra, with its params and ad extra data. It is logged like the plain
 * ad events, under the "umeng" category.
 */
public final class AdEventSender {
    public final String tag;
    public final String label;
    public final String value;
    public final String refer;
    public final String extra;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> adExtraData = new LinkedHashMap<>();

    public AdEventSender(String tag, String label, String value, String refer, String extra) {
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.refer = refer;
        this.extra = extra;
    }

    public void putAdExtraData(Map<String, ?> data) {
        if (data != null) {
            adExtraData.putAll(data);
        }
    }

    public void putParams(Map<String, ?> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    /** An event needs its ad id, event type and group id. */
    public static boolean validate(AdEventSender event) {
        return event != null && !TextUtils.isEmpty(event.tag) && !TextUtils.isEmpty(event.label)
                && !TextUtils.isEmpty(event.value);
    }

    public static Object send(AdEventSender event) throws JSONException {
        EventRecordLogger.logEventWithCategory(AppEnvironmentHolder.application, "umeng", event.tag, event.label,
                toLong(event.value), toLong(event.refer), event.toJson());
        return null;
    }

    /** The logger has a single path, so an immediate event is logged the same way, at once. */
    public static Object sendImmediate(AdEventSender event) throws JSONException {
        return send(event);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("log_extra", extra);
        json.put("is_ad_event", "1");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        if (!adExtraData.isEmpty()) {
            json.put("ad_extra_data", new Gson().toJson(adExtraData));
        }
        return json;
    }

    /** Ids that are missing or not numbers count as 0. */
    private static long toLong(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
