package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The order of the long-press panel's actions, by action name, as the server configures it. */
public final class MoreMenuConfig {
    /** Read on first use; null or empty when the server sets no order. */
    public static final LazyValue<String[]> order = LazyFactory.create(() -> SettingsManager.<String[]>getSetting("feed_long_press_options_order", String[].class));

    private MoreMenuConfig() {
    }
}
