package app.feed;

/**
 * Plain stand-in for the settings-server switch of the first-frame experiment (group 2 sends the
 * play report on the next animation frame and leaves the volume ratio unread): its key appears
 * nowhere in the tree, so it answers its absent state (group 0).
 */
public final class ExperimentGateB {
    private ExperimentGateB() {
    }

    public static boolean check(int group) {
        return group == 0;
    }
}
