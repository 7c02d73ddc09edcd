/*
 * Set at class load when player_prerender_enable_exp equals 1; the default 0 means off.
 */
package app.feed;

public final class PrerenderEnableExperiment {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getInt(true, "player_prerender_enable_exp", 0) == 1;
    }
}
