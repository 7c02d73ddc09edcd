package feed;

import app.feed.ConfigManager2;

/** Whether photo-mode pages get the experiment part. */
public final class ExperimentGate {
    private ExperimentGate() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "photo_mode_experiment_enabled", false);
    }
}
