package app.feed;

public final class ForestConfig {
    public static boolean isForestEnabled() {
        ConfigManager2.getInstance();
        // Reads the "use_forest" flag, which defaults to false.
        return ConfigManager2.getBoolean(true, "use_forest", false);
    }
}
