package X;

/**
 * Plain stand-in for the settings-server switch of the home page's extra feature: its key appears
 * nowhere in the tree, so it answers its absent state (off).
 */
public final class HomeFeatureSwitch {
    private HomeFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
