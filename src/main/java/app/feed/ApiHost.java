package app.feed;

public final class ApiHost {
    /**
     * Built once at class load, so PlayerKitAppContext.extraInfo must already hold the host.
     */
    public static final String baseUrl = PlayerKitAppContext.extraInfo.host;
}
