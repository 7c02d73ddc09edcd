package app.feed;

import org.json.JSONObject;

public final class SessionEventEmitter implements SessionEventListener {
    @Override
    public final void onSessionStart(long timestamp) {
        SessionState3.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.Start, timestamp, "", null));
        SessionState3.sessionStartTime = timestamp;
    }

    @Override
    public final void onSessionBatch(long timestamp, String sessionId, JSONObject data) {
        // The id is set before emitting, so subscribers reading currentSessionId see the new
        // value.
        SessionState3.currentSessionId = sessionId;
        SessionState3.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.LogSessionBatch, timestamp, sessionId, data));
    }

    @Override
    public final void onSessionEnd(long timestamp, String sessionId, JSONObject data) {
        SessionState3.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.End, timestamp, sessionId, data));
    }
}
