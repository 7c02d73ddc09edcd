package app.feed;

/**
 * One main-looper message as the looper monitor recorded it: its name, wall and CPU cost in
 * milliseconds, how many stack samples were taken while it ran, and its priority type.
 */
public class MessageRecord {
    public String message;
    public long duration;
    public long cpuDuration;
    public int count;
    public int type;
}
