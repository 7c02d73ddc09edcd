package app.feed;

/** Holds the player kit's event reporter; null until one is set. */
public final class SimKitEventReporterHolder {
    public static volatile SimKitEventReporter eventReporter;
}
