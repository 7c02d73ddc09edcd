package app.feed;

/**
 * One DNS lookup done for a host, for the lookup report: how it was looked up, how long it took
 * and how long it could have taken (timeout, in seconds), how long until it was dispatched
 * (-1 when never), and its network error.
 */
public final class TaskInfo {
    public LookupMode type;
    public long duration;
    public long timeout;
    public long dispatchDuration;
    public int netError;
}
