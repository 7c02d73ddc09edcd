package app.feed;

public final class CacheCheckBeforeMdlSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read at class load. MdlInitDelayHolder reads it in its own initializer.
        enabled = ConfigManager2.getBoolean(true, "enable_cache_check_before_mdl_init", false);
    }
}
