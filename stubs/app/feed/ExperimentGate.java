package app.feed;

/**
 * Plain stand-in for the settings-server startup preload experiment (group 1 preloads the account
 * values, group 2 loads the hybrid kit libraries in the onFinish phase): its key appears nowhere in
 * the tree, so the group is its absent state (0).
 */
public final class ExperimentGate {
    private ExperimentGate() {
    }

    public static boolean check(int group) {
        return group == 0;
    }

    /**
     * The switch PageCache reads to cache the inbox and discover pages beyond its whitelist; its
     * key appears nowhere either, so it answers its absent state (off).
     */
    public static boolean isEnabled() {
        return false;
    }
}
