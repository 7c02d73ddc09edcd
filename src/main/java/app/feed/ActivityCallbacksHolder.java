package app.feed;

import android.app.Activity;
import android.app.Application;

/**
 * The activity callbacks the push module registers once (see PushInitializer): they move
 * LifecycleOwnerHolder.owner to STARTED when the first activity starts and back to CREATED when
 * the last one stops.
 */
public final class ActivityCallbacksHolder {
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            LifecycleOwnerHolder.owner.activityStarted();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LifecycleOwnerHolder.owner.activityStopped();
        }
    };

    private ActivityCallbacksHolder() {
    }

    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return CALLBACKS;
    }
}
