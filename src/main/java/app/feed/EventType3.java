package app.feed;

/**
 * Instant versus sticky event kinds; the constants carry no data.
 */
public enum EventType3 {
    InstantEvent,
    StickyEvent;

    private EventType3() {
    }
}
