/*
 * Reads the publish_failed_panel_auto_dismiss int from LayeredConfigManager, with 0 as the
 * default.
 */
package app.feed;

public final class PublishFailedPanelConfig {
    public static int getPublishFailedPanelAutoDismiss() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"publish_failed_panel_auto_dismiss", 0);
    }
}
