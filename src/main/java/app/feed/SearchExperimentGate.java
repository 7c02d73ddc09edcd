package app.feed;

/** Whether the search home page runs as a spark page (the "spark_search_enabled" setting, off when unset). */
public final class SearchExperimentGate {
    private SearchExperimentGate() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "spark_search_enabled", false);
    }
}
