package app.feed;

/**
 * The shared state of an offline-mode session on the detail page: whether it was entered and is in
 * the foreground, the session object, the index of the video shown (-1 before the first) and
 * whether the end of the downloaded videos was reached (the end toast shows once a session).
 */
public final class OfflineModeState {
    public static boolean entered;
    public static boolean foreground;
    public static Object session;
    public static int currentIndex = -1;
    public static boolean endReached;

    /** Offline mode is switched on and not turned off by protection. */
    public static boolean isActive() {
        return OfflineCacheSwitchGate.isOfflineModeEnabled();
    }

    /** How many videos are downloaded for offline watching. */
    public static int getVideoCount() {
        return OfflineCacheSwitchGate.getSilentDownloadCount();
    }

    public static boolean hasDownloads() {
        return getVideoCount() > 0;
    }
}
