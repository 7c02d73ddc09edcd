package app.feed;

/**
 * An event stamped with the time it happened, in milliseconds since the epoch.
 */
public final class TimeEvent implements TimestampedEvent {
    public final long time;

    public TimeEvent(long time) {
        this.time = time;
    }

    @Override
    public long timestamp() {
        return time;
    }
}
