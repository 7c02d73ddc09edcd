/*
 * Reads "creative_filter_ui_opt", with 0 as the fallback, on each call. Any non-zero value enables
 * the optimized filter UI, and 2 selects a second variant that also counts as enabled.
 */
package app.feed;

public final class FilterUiOptConfig {
    public static final boolean isFilterUiOptEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creative_filter_ui_opt", 0) != 0;
    }

    public static final boolean isFilterUiOptVariantTwo() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creative_filter_ui_opt", 0) == 2;
    }
}
