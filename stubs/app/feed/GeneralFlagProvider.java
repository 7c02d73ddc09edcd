package app.feed;

/**
 * Plain stand-in for the settings-server switch of the general preference store taking part in the
 * launch optimisation (background tasks copy it into NamedStartupFeatureFlags under SpKeys.GeneralSP): its key
 * appears nowhere in the tree, so it answers its absent state (off).
 */
public final class GeneralFlagProvider {
    public static boolean getFlag() {
        return false;
    }

    private GeneralFlagProvider() {
    }
}
