package app.feed;

public final class MultiDimPreloadSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "multidimensional_preload_task_switch", false);
    }
}
