package app.feed;

public final class EventReporterHolder {
    /**
     * global and mutable; by default events are only written to the logger.
     */
    public static EventReporter2 eventReporter = new LoggingEventReporter();
}
