package app.feed;

/**
 * OPEN and CLOSE are logged by ClearModeTracker; ZOOM only changes state and notifies listeners.
 */
public enum ClearModeState {
    CLOSE,
    ZOOM,
    OPEN
}
