package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reports what happens to in-app pushes: the message list request ("in_app_push_get_v1"), each
 * display state of a message ("inner_push_status"), failures while handling one
 * ("inner_push_error") and clicks on its buttons ("inner_push_click_action"); and the helpers the
 * push events share (the item on screen, the push label, the message's own tracking extras).
 */
public final class PushStatusReporter {
    private PushStatusReporter() {
    }

    /** The message list request took durationMs; error is set when it failed. */
    public static void report(String api, String mode, long durationMs, Throwable error, com.ss.android.ugc.aweme.base.api.BaseResponse response) {
        JSONObject json = new JSONObject();
        try {
            json.put("api", api);
            json.put("mode", mode);
            json.put("duration", durationMs);
            json.put("success", error == null ? 1 : 0);
            if (error != null) {
                json.put("error_msg", String.valueOf(error.getMessage()));
            }
            if (response != null) {
                json.put("status_code", response.status_code);
            }
        } catch (JSONException ignored) {
        }
        EventTracker3.logEventV3(api, json);
    }

    /** A message reached the given display state. */
    public static void report(InnerPushMessage message, PushDisplayState state) {
        JSONObject json = base(message);
        try {
            json.put("status", state.value);
        } catch (JSONException ignored) {
        }
        EventTracker3.logEventV3("inner_push_status", json);
    }

    /** The same as reportError, for callers without a message. */
    public static void report(InnerPushMessage message, String step, String errorMessage) {
        reportError(message, step, errorMessage);
    }

    /** Handling a message (or the push list, when message is null) failed at step. */
    public static void reportError(InnerPushMessage message, String step, String errorMessage) {
        JSONObject json = base(message);
        try {
            json.put("step", step);
            json.put("error_msg", errorMessage != null ? errorMessage : "");
        } catch (JSONException ignored) {
        }
        EventTracker3.logEventV3("inner_push_error", json);
    }

    /** A button of the message was clicked; clickType names what it does. */
    public static void reportClick(InnerPushMessage message, String clickType) {
        JSONObject json = base(message);
        try {
            json.put("click_type", clickType);
        } catch (JSONException ignored) {
        }
        EventTracker3.logEventV3("inner_push_click_action", json);
    }

    /** The item on screen, which push events name as their context. */
    public static Aweme getCurrentAweme() {
        return CurrentAwemeHolder.getCurrent();
    }

    public static Aweme currentAweme() {
        return getCurrentAweme();
    }

    /** The message's push label, "" when it has none. */
    public static String getPushLabel(InnerPushMessage message) {
        return message != null && message.pushLabel != null ? message.pushLabel : "";
    }

    /** Copies the message's own tracking extras (a JSON object in text) into json. */
    public static void addExtras(String eventTracker, JSONObject json) {
        try {
            JSONObject extras = new JSONObject(eventTracker);
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, extras.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public static void appendLogExtra(String eventTracker, JSONObject json) {
        addExtras(eventTracker, json);
    }

    private static JSONObject base(InnerPushMessage message) {
        JSONObject json = new JSONObject();
        if (message != null) {
            try {
                json.put("message_id", message.id);
                json.put("message_type", message.type);
                json.put("push_label", getPushLabel(message));
                if (message.source != null) {
                    json.put("push_from", message.source.name());
                }
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
