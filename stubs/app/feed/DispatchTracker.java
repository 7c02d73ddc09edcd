package app.feed;

/**
 * Plain stand-in for the outside event log's push registration start event, recorded by
 * HandlerRegistry before a push channel's receiver runs (the push type, 5 being FCM, and the
 * number of the flow that asked for it): its name appears nowhere in the tree, so nothing is
 * logged, as with PushEventReporter.
 */
public final class DispatchTracker {
    public static void record(int pushType, int source) {
    }

    private DispatchTracker() {
    }
}
