package app.feed;

public final class PrerenderEnableExperiment {
    public static boolean enabled;

    static {
        ConfigManager2.getInstance();
        // Only an int value of exactly 1 turns this on. The fallback is 0.
        enabled = ConfigManager2.getInt(true, "player_prerender_enable_exp", 0) == 1;
    }
}
