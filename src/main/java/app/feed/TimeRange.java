/*
 * Serializable pair of start and end values; the no-argument constructor leaves both at 0.
 */
package app.feed;

import java.io.Serializable;

public final class TimeRange implements Serializable {
    public long end;
    public long start;

    public TimeRange() {
    }

    public TimeRange(long start, long end) {
        super();
        this.start = start;
        this.end = end;
    }
}
