/*
 * Mutable pair of ints whose fields callers read and overwrite directly.
 */
package app.feed;

public final class IntPair2 {
    public int first;
    public int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
