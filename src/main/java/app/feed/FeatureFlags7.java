package app.feed;

/** Whether the branded-content confirm dialog shows on every publish, not only the first. */
public final class FeatureFlags7 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "tcm_confirm_every_publish", false));

    private FeatureFlags7() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }

    public static boolean alwaysShowConfirm() {
        return isEnabled();
    }
}
