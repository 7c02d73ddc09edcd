package app.feed;

public final class PublishRetryConfig2 {
    public static final long retryTimeoutMillis;

    static {
        AbTestManager.getInstance();
        // The setting is in hours, so the default of 72 gives 259,200,000 ms.
        retryTimeoutMillis = AbTestManager.getIntValue(true, "publish_retry_timeout", 72) * 60 * 60 * 1000L;
    }
}
