/*
 * Converts the configured retry timeout from hours to milliseconds once, at class load; the
 * default of 72 gives 259200000.
 */
package app.feed;

public final class PublishRetryTimeoutConfig {
    public static final long retryTimeoutMillis;

    static {
        ABTestManager.getInstance();
        retryTimeoutMillis = ABTestManager.getIntValue(true, "publish_retry_timeout", 72) * 60 * 60 * 1000L;
    }
}
