package app.feed;

/** Whether the record page's filter indicator preloads the filters next to the current one. */
public final class FilterIndicatorConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "filter_indicator_preload", false));

    private FilterIndicatorConfig() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
