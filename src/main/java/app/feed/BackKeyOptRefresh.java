/*
 * Returns true only when layered config key "ul_back_key_opt_refresh" reads 1, with 0 passed as
 * the default argument.
 */
package app.feed;

public final class BackKeyOptRefresh {
    public static boolean isBackKeyOptRefreshEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "ul_back_key_opt_refresh", 0) == 1;
    }
}
