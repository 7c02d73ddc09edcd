package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reports what happens to in-app pushes: the message list request ("in_app_push_get_v1") and
 * failures while handling a message ("inner_push_error", through PushErrorReporter); and the
 * helpers the push events share (the item on screen, the push label, the message's own tracking
 * extras).
 */
public final class PushStatusReporter {
    private PushStatusReporter() {
    }

    /**
     * The message list request took durationMs; error is set when it failed. The first commit
     * shows no parameter names for this event, so it is logged without parameters.
     */
    public static void report(String api, String mode, long durationMs, Throwable error, com.ss.android.ugc.aweme.base.api.BaseResponse response) {
        AppLogEventTracker.logEventV3(api, new JSONObject());
    }

    /**
     * Plain stand-in for the outside event log's in-app push display state event (a message
     * reached the given display state): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void report(InnerPushMessage message, PushDisplayState state) {
    }

    /** The same as reportError, for callers without a message. */
    public static void report(InnerPushMessage message, String step, String errorMessage) {
        reportError(message, step, errorMessage);
    }

    /** Handling a message (or the push list, when message is null) failed at step. */
    public static void reportError(InnerPushMessage message, String step, String errorMessage) {
        new PushErrorReporter(message, step, errorMessage).invoke();
    }

    /**
     * Plain stand-in for the outside event log's in-app push button click event (a button of the
     * message was clicked; clickType names what it does): its name appears nowhere in the tree, so
     * nothing is logged.
     */
    public static void reportClick(InnerPushMessage message, String clickType) {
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
}
