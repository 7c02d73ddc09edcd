package app.feed;

/**
 * Whether the publish pages' branded-content (TCM) features are on: the disclosure check before
 * publishing, the description field and the TCM data of the settings page. Off unless tcm_enable
 * is configured true; both names give the same answer.
 */
public final class DeviceFeatures2 {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "tcm_enable", false));

    private DeviceFeatures2() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }

    public static boolean isSupported() {
        return isEnabled();
    }
}
