package app.feed;

/**
 * Whether the share panel's platform preload is switched off, by the ul_fix_share_panel_preload
 * experiment (1: off).
 */
public final class SharePanelGate {
    private SharePanelGate() {
    }

    public static boolean isDisabled() {
        return ABTestManager.getInt(true, "ul_fix_share_panel_preload", 0) == 1;
    }
}
