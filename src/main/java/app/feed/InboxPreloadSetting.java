/*
 * Reads the inbox_refined_preload integer from layered config, defaulting to 0.
 */
package app.feed;

public final class InboxPreloadSetting {
    public static final int getValue() {
        // getInstance is called only for its effect; its result is discarded and getInt is static.
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(false, "inbox_refined_preload", 0);
    }
}
