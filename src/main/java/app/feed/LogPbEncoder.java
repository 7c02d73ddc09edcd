package app.feed;

/**
 * The log_pb value of an event: the impression id as JSON.
 */
public final class LogPbEncoder {
    private LogPbEncoder() {
    }

    public static String buildImprIdJson(String imprId) {
        return ImprIdJson.buildImprIdJson(imprId);
    }
}
