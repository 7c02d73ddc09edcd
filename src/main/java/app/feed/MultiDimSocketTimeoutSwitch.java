/*
 * Reads multidimensional_dynamic_socket_timeout_switch once at class load; false when it is unset.
 */
package app.feed;

public final class MultiDimSocketTimeoutSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "multidimensional_dynamic_socket_timeout_switch", false);
    }
}
