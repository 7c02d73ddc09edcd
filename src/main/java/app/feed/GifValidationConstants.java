package app.feed;

/**
 * The experiment that lets PreloadRegistry start its cache refresh: checkThreadSafety(g) holds when
 * the stored group is g (0 when unset).
 */
public final class GifValidationConstants {
    private GifValidationConstants() {
    }

    public static boolean checkThreadSafety(int group) {
        return ConfigManager2.getInt(true, "preload_cache_refresh_experiment", 0) == group;
    }
}
