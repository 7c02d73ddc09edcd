package app.feed;

/**
 * Plain stand-in for the settings-server experiment bits of the feed: their key appears nowhere in
 * the tree, so each bit answers its absent state (the bits read 0, so no bit is set).
 */
public final class ExperimentFlags {
    public static boolean has(int bit) {
        return false;
    }

    /**
     * Bit 1: experiment switches are read once per process (their lazy snapshot) instead of from
     * config on every call.
     */
    public static boolean isEnabledFlag() {
        return has(1);
    }

    /**
     * Bit 2: photo posts (aweme type 150) count among the new aweme types instead of the old ones.
     */
    public static boolean isEnabled() {
        return has(2);
    }

    private ExperimentFlags() {
    }
}
