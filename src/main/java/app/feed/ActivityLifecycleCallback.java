package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle callback ActivityTracker2 registers on the Application (MeasurementManager does
 * it once). Nothing in this tree reads activity state from it, so its callbacks do nothing.
 */
public final class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleCallback(ActivityTracker2 tracker, byte unused) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
