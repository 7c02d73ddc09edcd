/*
 * Integer codes for legacy and extended broadcasting; values() returns a clone of VALUES, leaving
 * that shared array untouched.
 */
package app.feed;

public final class BroadcastMode {

    protected BroadcastMode() {}

    public static final int BROADCAST_LEGACY = 1;

    public static final int BROADCAST_EXTENDED = 2;

    public static final int[] VALUES =
            new int[] {BROADCAST_LEGACY, BROADCAST_EXTENDED};

    public static int[] values() {
        return VALUES.clone();
    }
}
