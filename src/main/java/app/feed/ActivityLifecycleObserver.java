package app.feed;

import android.app.Activity;

/** Follows the activities of the app. */
public interface ActivityLifecycleObserver {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped();
}
