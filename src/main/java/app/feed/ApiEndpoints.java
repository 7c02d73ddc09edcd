package app.feed;

public final class ApiEndpoints {
    public static final String baseUrl;
    public static final LazyFactoryValue urlFlag;

    static {
        // Built once at class load from the current host, which carries its scheme.
        baseUrl = PlayerKitAppContext.extraInfo.host;
        urlFlag = LazyFactory.create(new StartupTask(0));
    }
}
