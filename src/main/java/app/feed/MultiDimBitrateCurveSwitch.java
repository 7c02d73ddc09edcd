package app.feed;

public final class MultiDimBitrateCurveSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "multidimensional_bitrate_curve_switch", false);
    }
}
