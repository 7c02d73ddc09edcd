package app.feed;

/**
 * A strategy event that failed to record: its video id, type, value, info and the error.
 */
public final class StrategyLogEntry {
    public final String videoId;
    public final int eventType;
    public final int value;
    public final String info;
    public final Throwable error;

    public StrategyLogEntry(String videoId, int eventType, int value, String info, Throwable error) {
        this.videoId = videoId;
        this.eventType = eventType;
        this.value = value;
        this.info = info;
        this.error = error;
    }

    @Override
    public String toString() {
        return "vid: " + videoId + ", type: " + eventType + ", value: " + value + ", info: " + info + ", error: " + error;
    }
}
