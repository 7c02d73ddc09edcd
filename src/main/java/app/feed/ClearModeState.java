package app.feed;

/**
 * OPEN and CLOSE are logged by ClearModeTracker; ZOOM only changes state and notifies listeners.
 */
public enum ClearModeState {
    CLOSE,
    ZOOM,
    OPEN;

    /** Set once the clear-mode pause has been applied to the player; both stay set after. */
    public static boolean shown;
    public static boolean active;
}
