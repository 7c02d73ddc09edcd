/*
 * Reads the integer player_speed_algo_exp once at class load, defaulting to 0.
 */
package app.feed;

public final class PlayerSpeedAlgoExperiment {
    public static int algo;

    static {
        LayeredConfigManager.getInstance();
        algo = LayeredConfigManager.getInt(true, "player_speed_algo_exp", 0);
    }
}
