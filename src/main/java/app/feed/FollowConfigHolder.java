package app.feed;

/**
 * The follow retry settings (auto_retry_follow_request_config), read once; without any, empty
 * settings: failed follows are not retried.
 */
public final class FollowConfigHolder {
    private static final FollowConfig defaultConfig = new FollowConfig();

    public static final LazyValue<FollowConfig> config = LazyFactory.create(() -> {
        FollowConfig read = (FollowConfig) LayeredConfigManager.getObjectOr(true, "auto_retry_follow_request_config", FollowConfig.class, defaultConfig);
        return read != null ? read : defaultConfig;
    });

    private FollowConfigHolder() {
    }
}
