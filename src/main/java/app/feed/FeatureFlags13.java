package app.feed;

/** Whether follow requests carry their source ("from") and the recommendation type. */
public final class FeatureFlags13 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "follow_report_from", false));

    private FeatureFlags13() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
