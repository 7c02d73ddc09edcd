package app.feed;

/**
 * Experiment bits from config; has(bit) tells whether the given bit is set.
 */
public final class ExperimentFlags {
    private static final LazyValue<Integer> flags = LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_experiment_flags", 0));

    public static boolean has(int bit) {
        return (flags.getValue() & bit) != 0;
    }

    private ExperimentFlags() {
    }
}
