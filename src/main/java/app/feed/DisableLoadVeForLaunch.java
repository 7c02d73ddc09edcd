package app.feed;

public final class DisableLoadVeForLaunch {
    /**
     * Off unless tools_disable_load_ve_for_launch is configured true.
     */
    public static boolean isDisableLoadVeForLaunch() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "tools_disable_load_ve_for_launch",
            false);
    }
}
