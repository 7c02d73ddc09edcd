package app.feed;

/** The state of a play task. */
public enum PlayState {
    IDLE,
    DOING,
    STARTED,
    STOP,
    STOPPED
}
