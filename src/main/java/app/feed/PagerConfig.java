package app.feed;

/**
 * Config of the feed's view pager. While the experiment is on these values win over the locally
 * stored ones; each is read on first use.
 */
public final class PagerConfig {
    public static final LazyValue<Boolean> disablePreload = LazyFactory.create(() -> LayeredConfigManager.getBoolean(false, "disable_view_pager_preload_opt", false));
    /** Delay before the pager populates its neighbours again, in ms. */
    public static final LazyValue<Integer> preloadDelay = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "restore_view_pager_preload_delay_time", 0));
    public static final LazyValue<Integer> maxSettleDuration = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "ultra_lite_max_settle_duration_2", 600));
    public static final LazyValue<Boolean> splitPopulate = LazyFactory.create(() -> LayeredConfigManager.getBoolean(false, "viewpager_populate_split_opt", false));

    private PagerConfig() {
    }

    public static boolean isEnabled() {
        return LayeredConfigManager.getInt(false, "feed_view_pager_opt_exp", 0) > 0;
    }

    /** On when a fling velocity for page scrolls is configured. */
    public static boolean isFlingOptEnabled() {
        return LayeredConfigManager.getInt(false, "ul_viewpager_scroll_fling_velocity", 0) > 0;
    }
}
