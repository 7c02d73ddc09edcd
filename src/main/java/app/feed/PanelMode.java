package app.feed;

/**
 * How a panel is opened: released once it closes, or kept with its activity (1-based, as the
 * launcher's mode table reads it).
 */
public final class PanelMode {
    public static final int ONE_OFF = 1;
    public static final int ACTIVITY = 2;

    private static final int[] VALUES = {ONE_OFF, ACTIVITY};

    private PanelMode() {
    }

    /** Every mode; a copy, so callers cannot change the table. */
    public static int[] values() {
        return VALUES.clone();
    }
}
