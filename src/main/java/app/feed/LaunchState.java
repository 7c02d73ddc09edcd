package app.feed;

public final class LaunchState {
    public static boolean started = false;
    /** Set once the hybrid kit's launch step has run (SparkLauncher.launch). */
    public static volatile boolean launched = false;
    public static long startTime = 0;
    public static int count = 0;
    public static boolean paused = false;
    /** The launch stage MonitorManager sets (3 once the launch has finished). */
    public static int stage;
    /** The listeners told when the launch has finished; the ones ColdLaunchProgress holds. */
    public static final java.util.List<LaunchListener> listeners = ColdLaunchProgress.listeners;

    /**
     * Returns every field to its initial value.
     */
    public static void reset() {
        started = false;
        startTime = 0;
        paused = false;
        count = 0;
    }
}
