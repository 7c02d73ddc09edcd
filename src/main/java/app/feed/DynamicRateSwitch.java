package app.feed;

public final class DynamicRateSwitch {
    public static final boolean enabled;

    static {
        ConfigManager2.getInstance();
        enabled = ConfigManager2.getInt(true, "enable_dynamic_rate", 1) == 1;
    }

    /**
     * With ExperimentFlags set, returns the class-load snapshot. Otherwise it re-reads config on
     * every call.
     */
    public static boolean isDynamicRateEnabled() {
        if (ExperimentFlags.isEnabledFlag()) {
            return enabled;
        }

        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "enable_dynamic_rate", 1) == 1;
    }
}
