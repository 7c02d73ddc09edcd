/*
 * Start and end times as longs, with no check that start is at most end.
 */
package app.feed;

public final class TimeSpan {
    public long end;

    public long start;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
