package app.feed;

/** Whether play time is read from the fragments' shared per-id timers instead of the fragment's own tracker. */
public final class ExperimentCheckSwitch {
    public static boolean enabled;

    private ExperimentCheckSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
