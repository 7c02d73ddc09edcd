package feed;

/**
 * Plain stand-in for the settings-server switch of whether photo-mode pages get the experiment
 * part: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class ExperimentGate {
    private ExperimentGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
