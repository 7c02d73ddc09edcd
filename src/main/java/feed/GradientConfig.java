package feed;

import app.feed.ConfigManager2;

/** Whether photo-mode pages size their top and bottom gradients to the content. */
public final class GradientConfig {
    private GradientConfig() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "photo_mode_gradient_resize", false);
    }
}
