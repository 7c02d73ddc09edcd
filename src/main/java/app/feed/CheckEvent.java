package app.feed;

import org.json.JSONObject;

/**
 * A crash data check: an event name and the JSON data gathered for it, sent to the monitor.
 */
public final class CheckEvent {
    public final String eventName;
    public final JSONObject data;

    public CheckEvent(String eventName, JSONObject data) {
        this.eventName = eventName;
        this.data = data;
    }

    public final void report() {
        AsyncMonitor.submitStatusEvent(eventName, data);
    }
}
