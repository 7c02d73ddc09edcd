package app.feed;

public final class DisableLoadVeForLaunch {
    /**
     * Off unless tools_disable_load_ve_for_launch is configured true.
     */
    public static boolean isDisableLoadVeForLaunch() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "tools_disable_load_ve_for_launch",
            false);
    }
}
