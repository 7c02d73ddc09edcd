/*
 * Int scope constants, VENDOR 1 and PLATFORM 2; values() returns a copy, so changes to it never
 * reach VALUES.
 */
package app.feed;

public final class PlatformScope {
    public static final int PLATFORM = 2;
    public static final int VENDOR = 1;
    public static final int[] VALUES = new int[]{1, 2};

    public static int[] values() {
        return VALUES.clone();
    }

    protected PlatformScope() {
    }
}
