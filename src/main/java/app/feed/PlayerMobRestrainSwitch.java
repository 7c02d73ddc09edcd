package app.feed;

public final class PlayerMobRestrainSwitch {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, with false passed as the fallback.
        enabled = ConfigManager2.getBoolean(true, "enable_player_mob_restrain_when_scroll", false);
    }
}
