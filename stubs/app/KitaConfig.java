package app;

/**
 * Plain stand-in for the settings-server switches of the click-hook kit: their keys appear nowhere
 * in the tree, so each answers its absent state (the kit off, the threshold percentage 50).
 */
public final class KitaConfig {
    private KitaConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static int getThreshold() {
        return 50;
    }
}
