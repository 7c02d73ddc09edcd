/*
 * Reads player_network_speed_persist_opt_enable once at class load; false when it is unset.
 */
package app.feed;

public final class NetworkSpeedPersistSwitch {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "player_network_speed_persist_opt_enable", false);
    }
}
