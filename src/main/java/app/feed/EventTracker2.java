package app.feed;

/**
 * Tracker for event.
 */
public interface EventTracker2 {

    /**
     * Track event.
     *
     * @param category category of event.
     * @param tag tag of event.
     * @param label label of event.
     */
    public void trackEvent(String category, String tag, long label);
}
