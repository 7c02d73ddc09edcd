package app.feed;

/**
 * Whether the suggested-accounts dialog is on ("lite_recommend_user_dialog", read once): its
 * per-user store, daily show count and feature repo are used only then.
 */
public final class FeatureFlags12 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "lite_recommend_user_dialog", false));

    private FeatureFlags12() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
