package app.feed;

/**
 * Plain stand-in for the settings-server switch of the auto-scroll bar coming back on its own once
 * auto scroll starts again: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class FirstFrameLoad {
    private FirstFrameLoad() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
