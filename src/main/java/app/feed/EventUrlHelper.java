package app.feed;

/**
 * The url steps of the event reports, shared as EventReporter.INSTANCE / EventReporter.instance:
 * encode for parameter values, resolve for the page a url names.
 */
public final class EventUrlHelper {
    public static final EventUrlHelper INSTANCE = new EventUrlHelper();

    private EventUrlHelper() {
    }

    /** Form-encodes the value (StringCodec.urlEncode); null and empty come back unchanged. */
    public final String encode(String value) {
        return StringCodec.urlEncode(value);
    }

    /** The page the url names: the url without its query and fragment; null and empty unchanged. */
    public final String resolve(String url) {
        return UriCache.stripQuery(url);
    }
}
