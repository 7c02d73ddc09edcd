package app.feed;

/** The follow retry settings; without any, failed follows are not retried. */
public final class FollowConfigHolder {
    public static final LazyValue<FollowConfig> config = LazyFactory.create(() ->
            ConfigManager2.getObjectOrDefault(false, "follow_retry_config", FollowConfig.class, new FollowConfig()));

    private FollowConfigHolder() {
    }
}
