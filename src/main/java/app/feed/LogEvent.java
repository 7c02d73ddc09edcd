package app.feed;

/**
 * An analytics event: its name, when it happened (System.currentTimeMillis()) and its params.
 */
public final class LogEvent {
    public final String name;
    public final long timestamp;
    public final EventParams params;

    public LogEvent(String name, long timestamp, EventParams params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
