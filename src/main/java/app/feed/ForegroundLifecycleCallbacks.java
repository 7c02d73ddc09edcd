package app.feed;

import android.app.Activity;

/**
 * Activity lifecycle callbacks that pass each activity resume and pause on to owner; the other
 * lifecycle events are not used.
 */
public final class ForegroundLifecycleCallbacks extends ActivityLifecycleAdapter {
    public AppForegroundListener owner;

    @Override
    public void onActivityResumed(Activity activity) {
        AppForegroundListener listener = owner;
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppForegroundListener listener = owner;
        if (listener != null) {
            listener.onPause();
        }
    }
}
