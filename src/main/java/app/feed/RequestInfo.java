package app.feed;

import org.json.JSONObject;

/**
 * What one network request recorded on its way: its trace id, start time, error code and error
 * class, and extra values for the report; the end time and failure reason come from ErrorInfo.
 */
public class RequestInfo extends ErrorInfo {
    public String traceId;
    public long startTime;
    public int errorCode;
    public String errorClass;
    public JSONObject extras = new JSONObject();

    /** Loads the class before the first request is recorded. */
    public static void init() {
    }

    /** One line of text for the connection log. */
    public String describe() {
        return "RequestInfo{traceId=" + traceId + ", startTime=" + startTime + ", endTime=" + endTime
                + ", errorCode=" + errorCode + ", errorClass=" + errorClass + ", extras=" + extras + '}';
    }
}
