package app.feed;

/**
 * Maps each 1-based DialogConstants value, stored at index value − 1, to its switch case in
 * ClosableLoadingDialog.
 */
public final class VisibilityModeMap {
    public static final int[] SWITCH_MAP = new int[DialogConstants.values().length];

    static {
        SWITCH_MAP[DialogConstants.GONE - 1] = 1;
        SWITCH_MAP[DialogConstants.VISIBLE - 1] = 2;
        SWITCH_MAP[DialogConstants.VISIBLE_AFTER_5S - 1] = 3;
    }
}
