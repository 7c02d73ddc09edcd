package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The player kit's own activity tracker, registered once by SimKitService.init when the kit
 * records the application. Nothing in this tree reads activity state from it, so its callbacks
 * do nothing.
 */
public final class SimKitActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
