package app.feed;

/** Whether imported videos may be longer than 60 seconds. */
public final class FeatureConfig {
    private static final LazyValue<Boolean> unlimitedDuration =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "import_video_unlimited_duration", false));

    public static boolean isUnlimitedDuration() {
        return unlimitedDuration.getValue();
    }
}
