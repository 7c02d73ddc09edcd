package app.feed;

import android.app.Activity;

/** The activities of the app, as the activity tracker follows them. */
public final class AppActivities {
    public static final AppActivities instance = new AppActivities();

    private AppActivities() {
    }

    /** The activity in front, or null. */
    public Activity getTopActivity() {
        return ActivityTracker.instance.getCurrentActivity();
    }
}
