package app.feed;

import org.json.JSONObject;

/**
 * Reports a monitoring event of the app, its fields (status, platform, error...) as the event's
 * categories.
 */
public final class AppMonitor {
    private AppMonitor() {
    }

    public static void monitorEvent(String eventName, JSONObject params) {
        AsyncMonitor.reportEvent(eventName, params, null);
    }
}
