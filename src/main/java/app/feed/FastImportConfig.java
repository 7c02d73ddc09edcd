package app.feed;

public final class FastImportConfig {
    public static int getFastImportFpsLimit() {
        ConfigManager2.getInstance();
        // 40 is passed as the default for fast_import_fps_limit.
        return ConfigManager2.getInt(true, "fast_import_fps_limit", 40);
    }
}
