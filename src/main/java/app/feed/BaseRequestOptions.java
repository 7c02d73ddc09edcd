package app.feed;

/**
 * Per-request network options, carried as a request's extra info. Timeouts are in milliseconds;
 * zero or less keeps the client's default.
 */
public class BaseRequestOptions {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public long callTimeout;
    /** Whether a failed connection is retried. */
    public boolean retryEnabled = true;
    /** Whether the request's metrics are reported. */
    public boolean reportEnabled = true;
    /** Set when the upload response carries a content range. */
    public boolean hasContentRange;
}
