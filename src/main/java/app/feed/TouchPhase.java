package app.feed;

/**
 * Lifecycle stage of one touch point, as carried by TouchPoint2.
 */
public enum TouchPhase {
    BEGAN,
    MOVED,
    STATIONARY,
    ENDED,
    CANCELED;

    private TouchPhase() {
    }
}
