/*
 * Reads an integer scene from the layered config key aab_install_scene_opt_exp, defaulting to 0.
 * Two on/off checks are derived from that scene.
 */
package app.feed;

public final class AabInstallOptExp {
    public static boolean isOptEnabled() {
        // Scenes 1 and 2 give true. The default 0 and any other value give false.
        return getOptScene() == 1 || getOptScene() == 2;
    }

    public static boolean isOptFullEnabled() {
        int scene = getOptScene();
        // Only scene 2 counts as full, so scene 1 turns the opt on without the full mode.
        return scene == 2;
    }

    public static int getOptScene() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "aab_install_scene_opt_exp", 0);
    }
}
