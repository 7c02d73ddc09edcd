package app.feed;

/**
 * Plain stand-in for the recording stabilization experiment of the settings server: its key
 * appears nowhere in the tree, so it answers the absent state, 0 (stabilization left as it is).
 */
public final class NewPostVideoStabilizationExp {
    private NewPostVideoStabilizationExp() {
    }

    public static int getResolvedInt() {
        return 0;
    }
}
