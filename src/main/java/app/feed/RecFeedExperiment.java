package app.feed;

/** Whether feed requests carry the recommendation request body. Off unless the settings turn it on. */
public final class RecFeedExperiment {
    private RecFeedExperiment() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "rec_feed_experiment", false);
    }
}
