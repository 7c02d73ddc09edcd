package app.feed;

public final class MultiDimSocketTimeoutSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "multidimensional_dynamic_socket_timeout_switch", false);
    }
}
