package app.feed;

/**
 * Plain stand-in for the settings-server gate that lets a setting be cached: its key appears
 * nowhere in the tree, so it answers the absent state (not allowed) and the setting is read anew.
 */
public final class SettingsGate {
    private SettingsGate() {
    }

    public static boolean allow(int group) {
        return false;
    }
}
