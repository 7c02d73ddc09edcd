package app.feed;

/**
 * The startup preload experiment ("startup_preload_experiment", 0 when unset): group 1 preloads the
 * account values, group 2 loads the hybrid kit libraries in the onFinish phase.
 */
public final class ExperimentGate {
    private ExperimentGate() {
    }

    public static boolean check(int group) {
        return ConfigManager2.getInt(true, "startup_preload_experiment", 0) == group;
    }
}
