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
    /** The code a downgraded load reports for its fallback; null when there is none. */
    public Integer fallbackErrorCode;
    /** The message of the failure; null when there is none. */
    public String message;

    /** The error code (code). */
    public int getErrorCode() {
        return code;
    }

    /** The reason (reason). */
    public String getErrorReason() {
        return reason;
    }
}
