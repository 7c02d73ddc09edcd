package app.feed;

/**
 * Close-button modes for ClosableLoadingDialog. Values start at 1 so that value minus 1 indexes
 * SWITCH_MAP.
 */
public final class DialogConstants {
    public static final int GONE = 1;
    public static final int VISIBLE = 2;
    public static final int VISIBLE_AFTER_5S = 3;
    public static final int[] VALUES = new int[]{1, 2, 3};

    /**
     * Returns a copy so callers cannot change VALUES.
     */
    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected DialogConstants() {
    }
}
