package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.feed.ClickListenerHook;

/**
 * Wraps the click listeners of every activity that comes to the front after the kit started, as
 * KitaTask did for the activity current at its start.
 */
public final class KitaLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            new ClickListenerHook(activity).install();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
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
