/*
 * Returns integer layered config key "share_button_flip", with 0 passed as default.
 */
package app.feed;

public final class ShareButtonFlip {
    public static int getShareButtonFlip() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "share_button_flip", 0);
    }
}
