package app.feed;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends the creation tools' events (record, edit, publish, upload) to the app log.
 */
@SuppressWarnings("rawtypes")
public final class EventAnalytics {
    public static void sendEvent(String event, Map params) {
        AppEventLogger.logMap(event, params);
    }

    public static void sendEvent(String event, JSONObject params) {
        AppEventLogger.logEventV3(event, params);
    }
}
