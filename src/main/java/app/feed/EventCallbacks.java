package app.feed;

/** Where a tracking channel reports events that were not sent. */
public final class EventCallbacks {
    private EventCallbacks() {
    }

    /** The event expired before it was sent and is dropped; nothing in this project listens for that. */
    public static void onEventExpired(TrackingEvent event) {
    }
}
