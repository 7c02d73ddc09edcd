package app.feed;

/**
 * Experiment bits from config; has(bit) tells whether the given bit is set.
 */
public final class ExperimentFlags {
    private static final LazyValue<Integer> flags = LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_experiment_flags", 0));

    public static boolean has(int bit) {
        return (flags.getValue() & bit) != 0;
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
