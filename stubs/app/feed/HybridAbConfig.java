package app.feed;

/**
 * Plain stand-in for the settings-server value telling whether experiments come through the revised
 * hybrid AB API (1 yes, 0 no), as startup events report it: its key appears nowhere in the tree, so
 * it answers its absent state (0).
 */
public final class HybridAbConfig {
    public static int getApiRevision() {
        return 0;
    }

    private HybridAbConfig() {
    }
}
