package app.feed;

public final class NetworkSpeedPersistSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "player_network_speed_persist_opt_enable", false);
    }
}
