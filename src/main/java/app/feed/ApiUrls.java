package app.feed;

/** The API base URL (the API host setting, with its scheme and port) and the user agent web pages are given. */
public final class ApiUrls {
    public static final String apiHost = PlayerKitAppContext.extraInfo.host;
    public static final String baseUrl = apiHost;
    public static final String BASE_URL = apiHost;
    public static final String userAgent = UserAgentBuilder.getUserAgent();

    private ApiUrls() {
    }
}
