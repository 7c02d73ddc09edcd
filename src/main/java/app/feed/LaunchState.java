package app.feed;

public final class LaunchState {
    public static boolean started = false;
    public static long startTime = 0;
    public static int count = 0;
    public static boolean paused = false;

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
