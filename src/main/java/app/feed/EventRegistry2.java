package app.feed;

/** Holds the player kit's event reporter; null until one is set. */
public final class EventRegistry2 {
    public static volatile EventReporter10 eventReporter;
}
