/*
 * Reads the integer setting fast_import_fps_limit from LayeredConfigManager, falling back to 40.
 */
package app.feed;

public final class FastImportConfig {
    public static int getFastImportFpsLimit() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "fast_import_fps_limit", 40);
    }
}
