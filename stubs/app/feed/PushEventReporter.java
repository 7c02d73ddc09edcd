package app.feed;

/**
 * Plain stand-in for the outside event log's push-token registration event (the push type, 5 being
 * FCM, the number of the flow that asked for it, a result code, e.g. 1011 no context, 1021
 * unsupported type, 1031 no token, 1032 token request threw, and an optional message): its name
 * appears nowhere in the tree, so nothing is logged.
 */
public final class PushEventReporter {
    public static void report(int pushType, int source, int code) {
        report(pushType, source, code, null);
    }

    public static void report(int pushType, int source, int code, String message) {
    }

    private PushEventReporter() {
    }
}
