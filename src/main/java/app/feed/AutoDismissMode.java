/*
 * Integer codes for four auto-dismiss modes, numbered 1 to 4, with ALL_VALUES listing them in that
 * order.
 */
package app.feed;

public final class AutoDismissMode {
    public static final int[] ALL_VALUES;
    public static final int DISABLE;
    public static final int DISABLE_AND_CAN_ROLLBACK;
    public static final int ENABLE_AND_AUTO_DISMISS;
    public static final int ENABLE_AND_NOT_AUTO_DISMISS;

    static {
        DISABLE = 1;
        ENABLE_AND_NOT_AUTO_DISMISS = 2;
        ENABLE_AND_AUTO_DISMISS = 3;
        DISABLE_AND_CAN_ROLLBACK = 4;
        ALL_VALUES = new int[]{1, 2, 3, 4};
    }

    public static int[] values() {
        // Returns a copy, so a caller that edits the array leaves ALL_VALUES unchanged.
        return ALL_VALUES.clone();
    }

    protected AutoDismissMode() {}
}
