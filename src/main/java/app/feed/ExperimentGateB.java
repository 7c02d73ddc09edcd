package app.feed;

/**
 * The first-frame experiment ("feed_first_frame_report_experiment", 0 when unset): group 2 sends
 * the play report on the next animation frame and leaves the volume ratio unread.
 */
public final class ExperimentGateB {
    private ExperimentGateB() {
    }

    public static boolean check(int group) {
        return ConfigManager2.getInt(true, "feed_first_frame_report_experiment", 0) == group;
    }
}
