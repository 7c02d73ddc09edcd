package app.feed;

import org.json.JSONArray;

/**
 * Takes batches of events: as they come, and to send to a given destination.
 */
public interface EventBatchSink {
    void onEvent(JSONArray events);

    void sendEvents(JSONArray events, String destination);
}
