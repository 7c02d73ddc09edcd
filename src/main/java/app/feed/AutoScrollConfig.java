package app.feed;

/**
 * Config switch for auto-scroll of the For You feed (on for any value above 0). Read on first use.
 */
public final class AutoScrollConfig {
    public static final LazyValue<Boolean> enabled = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "fyp_auto_scroll", 0) > 0);

    private AutoScrollConfig() {
    }
}
