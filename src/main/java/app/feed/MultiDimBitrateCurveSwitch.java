/*
 * Reads multidimensional_bitrate_curve_switch once at class load; false when it is unset.
 */
package app.feed;

public final class MultiDimBitrateCurveSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "multidimensional_bitrate_curve_switch", false);
    }
}
