/*
 * Integer constants for kinds of player change, numbered 1 to 4.
 */
package app.feed;

public final class PlayerChangeType {
    public static final int VIDEO_CHANGE = 1;
    public static final int PAGE_CHANGE = 2;
    public static final int BACKGROUND_CHANGE = 3;
    public static final int STATUS_CHANGE = 4;
    public static final int[] VALUES = new int[]{1, 2, 3, 4};

    public static int[] values() {
        // Returns a copy, so edits to the result leave VALUES unchanged.
        return VALUES.clone();
    }

    protected PlayerChangeType() {
    }
}
