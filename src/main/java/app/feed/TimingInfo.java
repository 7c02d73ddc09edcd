package app.feed;

/** When a bridge call started and ended, in milliseconds since the epoch; 0 until set. */
public final class TimingInfo {
    public long startTime;
    public long endTime;
}
