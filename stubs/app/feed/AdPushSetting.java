package app.feed;

/**
 * Plain stand-in for the settings-server switch of marking in-app pushes of ads as ads in the push
 * show event: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class AdPushSetting {
    private AdPushSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
