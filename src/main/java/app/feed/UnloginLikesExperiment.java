package app.feed;

/** Whether signed-out users get the likes list with load-more. Off unless the settings turn it on. */
public final class UnloginLikesExperiment {
    private UnloginLikesExperiment() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "unlogin_likes_experiment", false);
    }
}
