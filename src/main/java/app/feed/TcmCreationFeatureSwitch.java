package app.feed;

/**
 * Whether the publish pages' branded-content (TCM) features are on: the disclosure check before
 * publishing, the description field and the TCM data of the settings page. Off unless
 * creation_tcm_enable is configured true; both names give the same answer.
 */
public final class TcmCreationFeatureSwitch {
    private TcmCreationFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return LayeredConfigManager.getBoolean(true, "creation_tcm_enable", false);
    }

    public static boolean isSupported() {
        return isEnabled();
    }
}
