package app.feed;

import org.json.JSONObject;

/** Told when an app-log session starts, sends a batch, and ends. */
public interface SessionEventListener {
    void onSessionStart(long timestamp);

    void onSessionBatch(long timestamp, String sessionId, JSONObject data);

    void onSessionEnd(long timestamp, String sessionId, JSONObject data);
}
