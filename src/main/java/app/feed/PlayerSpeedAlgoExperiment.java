package app.feed;

public final class PlayerSpeedAlgoExperiment {
    public static int algo;

    static {
        ConfigManager2.getInstance();
        // Raw int read once at class load, with 0 as the fallback.
        algo = ConfigManager2.getInt(true, "player_speed_algo_exp", 0);
    }
}
