package app.feed;

public final class FilterUiOptConfig {
    public static final boolean isFilterUiOptEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "creative_filter_ui_opt", 0) != 0;
    }

    public static final boolean isFilterUiOptVariantTwo() {
        ConfigManager2.getInstance();
        // Value 2 passes both checks; value 1 passes only isFilterUiOptEnabled.
        return ConfigManager2.getInt(true, "creative_filter_ui_opt", 0) == 2;
    }
}
