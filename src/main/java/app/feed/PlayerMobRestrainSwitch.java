/*
 * Reads enable_player_mob_restrain_when_scroll once at class load; false unless it is configured.
 */
package app.feed;

public final class PlayerMobRestrainSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "enable_player_mob_restrain_when_scroll", false);
    }
}
