package app.feed;

/**
 * Reports how a push-token registration went: the push type (5 is FCM), the number of the flow
 * that asked for it, a result code (e.g. 1011 no context, 1021 unsupported type, 1031 no token,
 * 1032 token request threw) and an optional message, as the "push_register_result" event.
 */
public final class PushEventReporter {
    public static void report(int pushType, int source, int code) {
        report(pushType, source, code, null);
    }

    public static void report(int pushType, int source, int code, String message) {
        EventParams params = new EventParams();
        params.put("push_type", pushType);
        params.put("source", source);
        params.put("code", code);
        if (message != null) {
            params.put("message", message);
        }
        EventTracker3.logMap("push_register_result", params.values);
    }

    private PushEventReporter() {
    }
}
