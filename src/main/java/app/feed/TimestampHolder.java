/*
 * Immutable holder of one long timestamp, 0 when none is given.
 */
package app.feed;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder() {
        this(0L);
    }

    public TimestampHolder(long j) {
        this.timestamp = j;
    }
}
