/*
 * Holds the shared event reporter, a LoggingEventReporter until reassigned.
 */
package app.feed;

public final class EventReporterHolder {
    public static StringMapEventReporter eventReporter = new LoggingEventReporter();
}
