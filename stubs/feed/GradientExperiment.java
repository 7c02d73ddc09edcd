package feed;

/**
 * Plain stand-in for the settings-server switches of the photo-mode gradient experiment (whether
 * the gradients show, and whether they draw on a hardware layer): their keys appear nowhere in the
 * tree, so each answers its absent state (off).
 */
public final class GradientExperiment {
    private GradientExperiment() {
    }

    public static boolean showGradient() {
        return false;
    }

    public static boolean useHardwareLayer() {
        return false;
    }

    /** Would read the switches again; with no keys there is nothing to read. */
    public static void check() {
    }
}
