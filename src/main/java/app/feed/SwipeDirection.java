/*
 * Int constants 1 to 6 for swipe directions. values() returns a clone, so editing the returned
 * array leaves VALUES unchanged.
 */
package app.feed;

public final class SwipeDirection {
    public static final int NONE = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int UP = 4;
    public static final int DOWN = 5;
    public static final int GESTURE = 6;
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6};

    public static int[] values() {
        return VALUES.clone();
    }

    protected SwipeDirection() {
    }
}
