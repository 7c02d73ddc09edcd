package app.feed;

/**
 * Takes the page in front now, to be checked later (MainLaunchRunnable posts its follow-up with
 * it).
 */
public final class AppPageHelper {
    private AppPageHelper() {
    }

    /** The front page: the current activity (null when there is none). */
    public static AppPage current() {
        return new AppPage(ActivityTracker.INSTANCE.getCurrentActivity());
    }
}
