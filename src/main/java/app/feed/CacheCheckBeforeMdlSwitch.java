/*
 * Reads enable_cache_check_before_mdl_init once at class load, false when unset;
 * MdlInitDelayHolder consults it.
 */
package app.feed;

public final class CacheCheckBeforeMdlSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "enable_cache_check_before_mdl_init", false);
    }
}
