package app.feed;

/**
 * Config value for auto-scroll on ads: 1 stops auto-scroll handling when an ad completes, read on first use.
 */
public final class AutoScrollAdSetting {
    public static final LazyValue<Integer> setting = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "fyp_auto_scroll_not_support_ad", 0));

    private AutoScrollAdSetting() {
    }
}
