/*
 * Mutable holder for one timestamp, starting at 0.
 */
package app.feed;

public final class TimeHolder {
    public long timestamp = 0L;
    public TimeHolder() {}
}
