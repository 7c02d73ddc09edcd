package app.feed;

/**
 * Options of one network request: its timeouts in milliseconds (0 keeps the client's own),
 * redirect and HEAD handling, and the feed's cache and cookie switches with the time stamps
 * that align cached feed requests.
 */
public class FeedRequest {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public long callTimeout;
    public boolean followRedirects = true;
    public boolean headOnly;
    public boolean cacheFirst;
    public boolean useFeedCookie;
    public long vecTimestamp;
    public long deduplicationStamp;
    public long minTime;
    /** Whether a failed connection is retried. */
    public boolean retryEnabled = true;
    /** Whether the request's metrics are reported. */
    public boolean reportEnabled = true;
    /** Set when the upload response carries a content range. */
    public boolean hasContentRange;
}
