package app.feed;

/**
 * Whether the app is in the background (no activity started), and whether memory trimming may
 * move off the calling thread. Moving it is opt-in: asyncTrim stays false until something sets it.
 */
public final class BackgroundChecker {
    public static volatile boolean asyncTrim;

    public static boolean isBackground() {
        return ActivityTracker.startedCount == 0;
    }

    public static boolean isEnabled() {
        return asyncTrim;
    }
}
