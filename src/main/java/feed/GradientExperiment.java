package feed;

import app.feed.ConfigManager2;

/**
 * The gradient experiment of photo-mode pages: whether the gradients show, and whether they draw
 * on a hardware layer. The values are read once; check reads them again.
 */
public final class GradientExperiment {
    private static Boolean showGradient;
    private static Boolean hardwareLayer;

    private GradientExperiment() {
    }

    public static boolean showGradient() {
        if (showGradient == null) {
            check();
        }
        return showGradient;
    }

    public static boolean useHardwareLayer() {
        if (hardwareLayer == null) {
            check();
        }
        return hardwareLayer;
    }

    public static void check() {
        showGradient = ConfigManager2.getBoolean(true, "photo_mode_show_gradient", false);
        hardwareLayer = ConfigManager2.getBoolean(true, "photo_mode_gradient_hardware_layer", false);
    }
}
