package feed;

/**
 * Plain stand-in for the settings-server switch of photo-mode pages sizing their top and bottom
 * gradients to the content: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class GradientConfig {
    private GradientConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
