package app.feed;

import X._0Bn;

public final class SessionState3 {
    public static final _0Bn<SessionChangeEvent> sessionEvents = new _0Bn<>();
    /**
     * Volatile for cross-thread reads. The fields are written with plain stores only.
     */
    public static volatile String currentSessionId;
    public static volatile long sessionStartTime;
    public static final SessionEventEmitter sessionEmitter = new SessionEventEmitter();
}
