package app.feed;

/** The player kit's event reporter, as SimKitApi.getEventReporter hands it out (SimKitEventReporterHolder keeps it). */
public interface SimKitEventReporter {
}
