package app.feed;

import android.app.Activity;

/**
 * Watches the activity a SafeDialog was shown over: when that activity is destroyed, the dialog is
 * dismissed so its window does not leak, and the watch ends.
 */
public final class DialogLifecycleCallbacks extends ActivityLifecycleAdapter {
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
}
