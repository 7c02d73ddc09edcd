package app.feed;

/** Whether the "direct_shoot_enabled" setting is on (off when unset). */
public final class DirectShootExperiment {
    private DirectShootExperiment() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "direct_shoot_enabled", false);
    }
}
