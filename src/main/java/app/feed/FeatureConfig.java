package app.feed;

/**
 * Whether videos picked for upload may be longer than 60 seconds
 * (creative_builtin_upload_duration_not_limit).
 */
public final class FeatureConfig {
    public static boolean isUnlimitedDuration() {
        return LayeredConfigManager.getBoolean(true, "creative_builtin_upload_duration_not_limit", false);
    }
}
