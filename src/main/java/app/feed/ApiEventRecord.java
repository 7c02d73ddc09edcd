/*
 * Holds one API call's details in public mutable fields so the call can sit in EventBuffer and
 * later be passed, field by field, to the reporter's reportApiError or reportApi.
 */
package app.feed;

import org.json.JSONObject;

/**
 * Buffered API call event. MonitorBufferFlushTask forwards it only when eventName is "api_error" or "api_all";
 * any other name is dropped.
 */
public final class ApiEventRecord {
    /**
     * Matched with equals in MonitorBufferFlushTask, so the match is case-sensitive; a null or
     * empty name is skipped there.
     */
    public String eventName;
    public long timestamp;
    public long duration;
    public String url;
    public String errorMessage;
    public String host;
    public int statusCode;
    public JSONObject extra;

    public ApiEventRecord(String eventName,
                          long timestamp,
                          long duration,
                          String url,
                          String errorMessage,
                          String host,
                          int statusCode,
                          JSONObject extra) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.duration = duration;
        this.url = url;
        this.errorMessage = errorMessage;
        this.host = host;
        this.statusCode = statusCode;
        this.extra = extra;
    }
}
