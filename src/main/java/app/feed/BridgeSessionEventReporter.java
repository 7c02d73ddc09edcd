package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** Reports bridge events of one session (for example a failed authorisation) as app events. */
public final class BridgeSessionEventReporter {
    private BridgeSessionEventReporter() {
    }

    /** Sends event with the session id, the status and, when given, the extra values. */
    public static void report(String sessionId, String event, int status, JSONObject extra) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("status", status);
        if (extra != null) {
            java.util.Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, extra.opt(key));
            }
        }
        AppEventLogger.logMap(event, params);
    }
}
