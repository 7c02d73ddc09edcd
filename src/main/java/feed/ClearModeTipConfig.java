package feed;

import app.feed.ClearModePopupGate;
import app.feed.ConfigManager2;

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

    /** In dp; 0 when unset. */
    public static double offset() {
        return ConfigManager2.getInt(true, "clear_mode_tip_offset", 0);
    }
}
