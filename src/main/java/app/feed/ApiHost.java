package app.feed;

public final class ApiHost {
    /**
     * Built once at class load, so AppContext2.extraInfo must already hold the host.
     */
    public static final String baseUrl = AppContext2.extraInfo.host;
}
