/*
 * Wraps one millisecond time value, fixed at construction and never changed.
 */
package app.feed;

public final class TimeValue {
    public final long timeMillis;

    public TimeValue(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
