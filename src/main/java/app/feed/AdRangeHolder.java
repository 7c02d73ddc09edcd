/*
 * Immutable start and end pair. The constructor takes start first.
 */
package app.feed;

public final class AdRangeHolder {
    public final int end;
    public final int start;

    public AdRangeHolder(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
