/*
 * Turns session callbacks into SessionChangeEvent values on LogSessionState.sessionEvents, and
 * keeps that class's start time and current session id up to date.
 */
package app.feed;

import org.json.JSONObject;

public final class SessionEventEmitter implements SessionEventListener {
    @Override
    public final void onSessionStart(long timestamp) {
        // A start event carries an empty session id and no data. The start time is stored only
        // after the event is published.
        LogSessionState.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.Start, timestamp, "", null));
        LogSessionState.sessionStartTime = timestamp;
    }

    @Override
    public final void onSessionBatch(long timestamp, String sessionId, JSONObject data) {
        // The id is stored before publishing, so observers of the batch event already see it in
        // currentSessionId.
        LogSessionState.currentSessionId = sessionId;
        LogSessionState.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.LogSessionBatch, timestamp, sessionId, data));
    }

    @Override
    public final void onSessionEnd(long timestamp, String sessionId, JSONObject data) {
        LogSessionState.sessionEvents.setValue(new SessionChangeEvent(SessionEventType.End, timestamp, sessionId, data));
    }
}
