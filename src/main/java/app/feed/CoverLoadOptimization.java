package app.feed;

/**
 * The music cover loading experiment ("music_cover_opt", 0 when unset): 1 loads covers at once;
 * otherwise they load in a runnable posted to the view after the default cover is shown.
 */
public final class CoverLoadOptimization {
    private CoverLoadOptimization() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "music_cover_opt", 0) == 1;
    }
}
