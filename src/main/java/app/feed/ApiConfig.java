package app.feed;

/** The API base URL (the API host setting, with its scheme and port), under the names its callers use. */
public final class ApiConfig {
    public static final String apiHost = PlayerKitAppContext.extraInfo.host;
    public static final String API_HOST = apiHost;
    public static final String BASE_URL = apiHost;
    public static final String baseUrl = apiHost;
    public static final String apiBase = apiHost;
    public static final String url = apiHost;
    /** The link shortener is served by the same host. */
    public static final String shortenUrl = apiHost;

    private ApiConfig() {
    }
}
