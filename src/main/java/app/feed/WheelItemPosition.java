/*
 * Mutable pair of two integers, set by the constructor and open to change afterwards.
 */
package app.feed;

public final class WheelItemPosition {
    public int first;
    public int second;

    public WheelItemPosition(int a, int b) {
        first = a;
        second = b;
    }
}
