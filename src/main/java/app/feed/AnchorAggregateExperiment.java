package app.feed;

/**
 * Config switch for the anchor aggregate page of effect anchors.
 */
public final class AnchorAggregateExperiment {
    private AnchorAggregateExperiment() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(false, "anchor_aggregate_enabled", false);
    }
}
