package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity a SafeDialog was shown over: when that activity is destroyed, the dialog is
 * dismissed so its window does not leak, and the watch ends.
 */
public final class DialogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SafeDialog owner;
    public final Activity activity;

    public DialogLifecycleCallbacks(SafeDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        if (owner.dialog.isShowing()) {
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                // the window is already gone
            }
        }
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
}
