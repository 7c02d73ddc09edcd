/*
 * Reads the float player_volume_loud_unity_exp once at class load, defaulting to 0.0.
 */
package app.feed;

public final class LoudVolumeExperiment {
    public static float volume;

    static {
        LayeredConfigManager.getInstance();
        volume = LayeredConfigManager.getFloat("player_volume_loud_unity_exp", 0.0f);
    }
}
