package app.feed;

/**
 * An event that happened at a time, in milliseconds since the epoch.
 */
public interface TimestampedEvent {
    long timestamp();
}
