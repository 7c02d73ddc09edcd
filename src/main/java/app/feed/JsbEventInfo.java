package app.feed;

/**
 * A bridge call reported to the Lynx view monitor: method name, status code, message, and its start
 * time, end time and duration in ms (end time and duration stay 0 without a start time).
 */
public final class JsbEventInfo {
    public String name;
    public int status;
    public String message;
    public long startTime;
    public long endTime;
    public long duration;
}
