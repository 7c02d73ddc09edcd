/*
 * Reads the lite_notice_api_enable flag from layered config, defaulting to true.
 */
package app.feed;

public final class LiteNoticeGate {
    public static final boolean isLiteNoticeEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "lite_notice_api_enable", true);
    }
}
