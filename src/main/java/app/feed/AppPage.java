package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The page that was in front when it was taken (AppPageHelper.current): its activity, held weakly
 * so a page kept for later does not keep a closed activity alive.
 */
public final class AppPage {
    public final WeakReference<Activity> activityRef;

    public AppPage(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** The page's activity, or null once it is gone or finishing. */
    public final Activity getActivity() {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /** True while the page's activity is still the one in front. */
    public final boolean isCurrent() {
        Activity activity = getActivity();
        return activity != null && activity == ActivityTracker.INSTANCE.getCurrentActivity();
    }
}
