/*
 * Mutable holder for an enabled flag, a timestamp and a long value.
 */
package app.feed;

public final class TimedFlag {
    public boolean enabled;

    public long timestamp;

    public long value;
}
