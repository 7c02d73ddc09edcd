package app.feed;

/** Debug switches of the settings cache: the memory cache, and logging of loaded values. */
public final class SettingsCacheDebugFlags {
    private SettingsCacheDebugFlags() {
    }

    public static boolean isEnabled() {
        return DebugModeChecker.isDebugMode();
    }

    /** The server's json-opt experiment (common_json_opt_exp_3430) is on. */
    public static boolean isJsonOptEnabled() {
        return ABTestLocalStore.instance.getInt("common_json_opt_exp_3430", 0) > 0;
    }

    /**
     * Plain stand-in for the settings-server switch of logging loaded values: its key appears
     * nowhere in the tree, so it answers its absent state (off).
     */
    public static boolean isLogEnabled() {
        return false;
    }
}
