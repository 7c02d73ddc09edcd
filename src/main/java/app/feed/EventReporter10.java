package app.feed;

/** The player kit's event reporter, as SimKitApi.getEventReporter hands it out (EventRegistry2 keeps it). */
public interface EventReporter10 {
}
