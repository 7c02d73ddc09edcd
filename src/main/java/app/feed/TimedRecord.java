package app.feed;

/**
 * Trace record that carries a timestamp.
 */
public final class TimedRecord extends TraceRecord {

    /** Timestamp value. */
    public long timestamp;

    /** Active flag. */
    public boolean active;
}
