package app.feed;

/**
 * Takes the page in front now, to be checked later (MainLaunchRunnable posts its follow-up with
 * it).
 */
public final class AppPageHelper {
    /**
     * Whether the page shows its play: PlayListenerDispatcher marks it inactive when a play is
     * prepared and active again at its first frame (old play path only).
     */
    public static volatile boolean pageActive = true;

    private AppPageHelper() {
    }

    public static void setPageActive(boolean active) {
        pageActive = active;
    }

    /** The front page: the current activity (null when there is none). */
    public static AppPage current() {
        return new AppPage(ActivityTracker.INSTANCE.getCurrentActivity());
    }
}
