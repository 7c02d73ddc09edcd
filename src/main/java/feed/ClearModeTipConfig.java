package feed;

import app.feed.ClearModePopupGate;

/** When the clear-mode tip shows, and how far above its reference row. */
public final class ClearModeTipConfig {
    private ClearModeTipConfig() {
    }

    /** Only to a viewer who has never used clear mode. */
    public static boolean shouldShow() {
        return !ClearModePopupGate.isFeatureDisabled() && !ClearModePopupGate.getClearModeState().hasUsedClearMode;
    }

    public static boolean hasOffset() {
        return offset() > 0;
    }

    /**
     * In dp. Plain stand-in for the settings-server offset: its key appears nowhere in the tree, so
     * it answers its absent state (0).
     */
    public static double offset() {
        return 0;
    }
}
