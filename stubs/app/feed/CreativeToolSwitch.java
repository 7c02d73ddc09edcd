package app.feed;

/**
 * Plain stand-in for the settings-server switch that turns the creative tool on without its dynamic
 * module being decoded: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class CreativeToolSwitch {
    private CreativeToolSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
