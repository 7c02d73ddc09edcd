/*
 * Mutable start index, end index and timestamp, each -1 until set.
 */
package app.feed;

public final class IndexRange {
    public int startIndex = -1;
    public int endIndex = -1;
    public long timestamp = -1L;
}
