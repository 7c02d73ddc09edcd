/*
 * Answers whether dynamic rate is on, meaning enable_dynamic_rate equals 1, which is also its
 * default.
 */
package app.feed;

public final class DynamicRateSwitch {
    public static final boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getInt(true, "enable_dynamic_rate", 1) == 1;
    }

    public static boolean isDynamicRateEnabled() {
        // With the experiment flag set, the value cached at class load is used; otherwise the
        // config is read again on every call.
        if (ExperimentFlags.isEnabledFlag()) {
            return enabled;
        }

        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "enable_dynamic_rate", 1) == 1;
    }
}
