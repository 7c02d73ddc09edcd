package app.feed;

/**
 * One connect cycle of a channel: its counts of successes and failures, the last error and when
 * the cycle started.
 */
public final class WsConnectCycleRecord {
    /**
     * The names of the cycle's events in the outside event log (request failed, first success,
     * success on retry, failure, close): they appear nowhere in the tree, so none is set.
     */
    public String requestKey;
    public String successFirstKey;
    public String successRetryKey;
    public String failKey;
    public String closeKey;
    public ConnectionInfo connectionInfo;
    public String url;
    public int errorCode;
    public String errorMessage;
    public int successCount;
    public int failCount;
    public long startTime = System.currentTimeMillis();

    public WsConnectCycleRecord(int channelId) {
    }

    /**
     * Plain stand-in for the outside event log's connect cycle events (one event of the cycle,
     * named by key, with its result, error, failure count and duration): their names appear nowhere
     * in the tree, so nothing is logged.
     */
    public void report(String key, Boolean success, Integer code, String message, int fails, long durationMs) {
    }
}
