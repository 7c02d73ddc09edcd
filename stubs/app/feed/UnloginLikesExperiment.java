package app.feed;

/**
 * Plain stand-in for the settings-server switch of giving signed-out users the likes list with
 * load-more: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class UnloginLikesExperiment {
    private UnloginLikesExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
