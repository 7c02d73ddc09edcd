package app.feed;

/** Subscriber of the image pipeline's event bus, registered once at start-up. */
public final class EventCallback3 {
    public static final EventCallback3 instance = new EventCallback3();

    private EventCallback3() {
    }
}
