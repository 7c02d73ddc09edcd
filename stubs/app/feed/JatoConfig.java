package app.feed;

/**
 * Plain stand-in for the settings-server switch that raises a thread's priority while configs are
 * applied: its key appears nowhere in the tree, so it answers the absent state (off, priority 0).
 */
public final class JatoConfig {
    private JatoConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static int getPriority() {
        return 0;
    }
}
