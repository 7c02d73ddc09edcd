/*
 * Returns the "tools_use_min_duration_when_greenscreen_prop_and_music_exist_together" boolean,
 * with true as the fallback.
 */
package app.feed;

public final class GreenScreenMinDurationConfig {
    public static final boolean useMinDurationWithGreenScreen() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "tools_use_min_duration_when_greenscreen_prop_and_music_exist_together", true);
    }
}
