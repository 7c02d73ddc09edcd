package app.feed;

/**
 * Plain stand-in for the settings-server switch that sets up and shows the splash ad at launch: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class SplashAdEnabler {
    private SplashAdEnabler() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
