package app.feed;

import org.json.JSONObject;

/**
 * Sends a V3 app event with its data; notify is the form the trackers call.
 */
public interface AppLogV3EventSink {
    void sendEventV3(String eventName, JSONObject eventData);

    default void notify(String eventName, JSONObject eventData) {
        sendEventV3(eventName, eventData);
    }
}
