package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The timings and facts of one network call: HttpCall fills it while the call runs,
 * NetClientManager adds the network, log id and body figures (extras holds the request JSON with
 * "ex" and "retrofit" added later), and the response carries it as extraInfo.
 */
public final class RequestRecord extends RequestInfo {
    /** What the cache layer tells about the call: whether it was answered from cache. */
    public static final class Info {
        public String logId;
        public boolean cached;
    }

    public Info info;
    public FeedRequest options;
    public String logId;
    public int clientType;
    public boolean streaming;
    public final AtomicBoolean streamFailed = new AtomicBoolean(false);
    public int networkType;
    public String networkName;
    public String requestHeaders;
    public String responseHeaders;
    public long contentLength;
    public boolean turingEnabled;
    public String turingCallback;
    public boolean bdTuringPassed;
    public long bdTuringDuration;
    public long networkInitStart;
    public long networkInitEnd;
    public long requestStartTime;
    public long interceptorStartTime;
    public long requestStart;
    public long responseTime;
    public long bodyStart;
    public long cancelTime;
    public long readCost;

    /** extras starts empty (null): NetClientManager builds it from the request when first needed. */
    public RequestRecord() {
        this.extras = null;
    }

    public static RequestRecord create() {
        return new RequestRecord();
    }
}
