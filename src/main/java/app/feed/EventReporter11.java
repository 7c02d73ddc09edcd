package app.feed;

import org.json.JSONObject;

/**
 * Sends the lite video editor's events to the app log as V3 events. The flag tells events of the
 * editor's client side from those of its native engine; both go out alike.
 */
public final class EventReporter11 {
    public static void report(String event, JSONObject params, boolean fromClient) {
        EventTracker3.logEventV3(event, params == null ? new JSONObject() : params);
    }

    public static void logEvent(String event, JSONObject params, boolean fromClient) {
        report(event, params, fromClient);
    }
}
