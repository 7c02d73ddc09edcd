/*
 * Shared session state. SessionEventEmitter publishes each start, batch and end to sessionEvents,
 * and records the start time and the latest batch's session id in the volatile fields.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class LogSessionState {
    public static final MutableLiveData<SessionChangeEvent> sessionEvents = new MutableLiveData<>();
    public static volatile String currentSessionId;
    public static volatile long sessionStartTime;
    public static final SessionEventEmitter sessionEmitter = new SessionEventEmitter();
}
