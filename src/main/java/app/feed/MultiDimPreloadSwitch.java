/*
 * Reads multidimensional_preload_task_switch once at class load; false when it is unset.
 */
package app.feed;

public final class MultiDimPreloadSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "multidimensional_preload_task_switch", false);
    }
}
