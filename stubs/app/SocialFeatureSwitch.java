package app;

/**
 * Plain stand-in for the settings-server switch that caps the inbox/profile recommend popup by a
 * per-session and daily count (else by the time since it was last shown): its key appears nowhere
 * in the tree, so the switch answers its absent state (off).
 */
public final class SocialFeatureSwitch {
    private SocialFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
