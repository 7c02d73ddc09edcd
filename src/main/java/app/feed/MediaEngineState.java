package app.feed;

/** The states of a media player or encoder; ANY matches every state. */
public enum MediaEngineState {
    ANY,
    NOTHING,
    IDLE,
    PREPARED,
    STARTED,
    PAUSED,
    SEEKING,
    STOPPED,
    ERROR
}
