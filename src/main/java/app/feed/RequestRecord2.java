package app.feed;

/**
 * One connect cycle of a channel: its counts of successes and failures, the last error and when
 * the cycle started. report sends one event of the cycle.
 */
public final class RequestRecord2 {
    public final int channelId;
    public final String requestKey = "ws_connect_request_fail";
    public final String successFirstKey = "ws_connect_success_first";
    public final String successRetryKey = "ws_connect_success_retry";
    public final String failKey = "ws_connect_fail";
    public final String closeKey = "ws_connect_close";
    public ConnectionInfo connectionInfo;
    public String url;
    public int errorCode;
    public String errorMessage;
    public int successCount;
    public int failCount;
    public long startTime = System.currentTimeMillis();

    public RequestRecord2(int channelId) {
        this.channelId = channelId;
    }

    public void report(String key, Boolean success, Integer code, String message, int fails, long durationMs) {
        EventParams params = new EventParams();
        params.put("channel_id", channelId);
        params.put("url", url == null ? "" : url);
        params.put("success", success);
        params.put("error_code", code);
        params.put("error_msg", message == null ? "" : message);
        params.put("fail_count", fails);
        params.put("duration", durationMs);
        EventLogger3.onEvent(key, params.map);
    }
}
