/*
 * Mutable holder for two ints, start and end.
 */
package app.feed;

public final class IntPair {
    public int end;
    public int start;
}
