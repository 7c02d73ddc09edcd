/*
 * Reads the use_forest switch from the layered config, defaulting to false.
 */
package app.feed;

public final class ForestConfig {
    public static boolean isForestEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "use_forest", false);
    }
}
