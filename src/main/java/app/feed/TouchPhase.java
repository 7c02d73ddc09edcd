package app.feed;

/**
 * Lifecycle stage of one touch point, as carried by EffectTouchPoint.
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
