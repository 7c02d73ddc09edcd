package app;

import android.app.Activity;

import app.feed.ActivityLifecycleAdapter;
import app.feed.ClickListenerHook;

/**
 * Wraps the click listeners of every activity that comes to the front after the kit started, as
 * KitaTask did for the activity current at its start.
 */
public final class KitaLifecycleCallbacks extends ActivityLifecycleAdapter {
    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            new ClickListenerHook(activity).install();
        } catch (Exception e) {
        }
    }
}
