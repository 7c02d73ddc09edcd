package app.feed;

/** Whether the account recommendation feature runs on the home page. Off unless the settings turn it on. */
public final class RecFeatureSwitch {
    private RecFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "rec_feature_switch", false);
    }
}
