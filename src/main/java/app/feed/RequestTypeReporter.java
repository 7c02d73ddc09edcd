package app.feed;

/** Told which request type (pb, base64, graphql, NetworkApi, none) a request under a tag used. */
public final class RequestTypeReporter {
    private RequestTypeReporter() {
    }

    public static void report(String type, String tag) {
        // Nothing reads the reported type, so nothing is kept.
    }
}
