package app.feed;

public final class ApiEndpoints {
    public static final String baseUrl;
    public static final LazyValue3 urlFlag;

    static {
        // Built once at class load from the current host, always with an https scheme.
        baseUrl = "https://" + AppContextHolder2.extraInfo.host;
        urlFlag = LazyFactory.create(new StartupTask(0));
    }
}
