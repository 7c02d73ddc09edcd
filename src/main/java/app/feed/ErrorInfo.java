package app.feed;

/**
 * What went wrong with a load or request: an error code, the reason, further detail, and when the
 * request ended (milliseconds since the epoch).
 */
public class ErrorInfo {
    public int code;
    public String reason;
    public String detail;
    public long endTime;
}
