package app.feed;

/** The state of a camera2 session. */
public enum CameraSessionState {
    SESSION_STATE_IDLE,
    SESSION_STATE_OPENING,
    SESSION_STATE_RUNNING
}
