package feed;

/**
 * Plain stand-in for the settings-server value of how many milliseconds of binding a photo-mode page
 * may run at once before the rest is posted: its key appears nowhere in the tree, so it answers its
 * absent state (16).
 */
public final class BindTimeConfig {
    private BindTimeConfig() {
    }

    public static long threshold() {
        return 16;
    }
}
