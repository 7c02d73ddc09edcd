package app.feed;

/** Whether videos carry a visibility mode that limits who sees them (read once at start). */
public final class FeatureFlags2 {
    public static boolean enabled = ConfigManager2.getBoolean(false, "aweme_visibility_mode", false);

    private FeatureFlags2() {
    }
}
