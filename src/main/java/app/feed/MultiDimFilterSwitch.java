package app.feed;

public final class MultiDimFilterSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "multidimensional_bitrate_filter_switch", false);
    }
}
