package app.feed;

/** Whether follow requests and events name the page they come from ("from_page"). */
public final class FeatureFlags14 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "follow_report_from_page", false));

    private FeatureFlags14() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
