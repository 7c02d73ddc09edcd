package app.feed;

/**
 * Plain stand-in for one of the two settings-server switches that turn on the creation flow's
 * screen brightness management (CreationActivity.onResume runs it when either is on): its key
 * appears nowhere in the tree, so the switch answers its absent state (off).
 */
public final class BrightnessFlagB {
    private BrightnessFlagB() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
