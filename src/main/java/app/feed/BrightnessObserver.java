/*
 * Content observer that schedules a brightness refresh through BrightnessManager on each change,
 * doing nothing while activityRef is unset or its activity has been collected.
 */
package app.feed;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class BrightnessObserver extends ContentObserver {

    public WeakReference<Activity> activityRef;

    public BrightnessObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        WeakReference<Activity> ref = this.activityRef;
        if(ref != null) {
            Activity activity = ref.get();
            if(activity != null) {
                BrightnessManager.scheduleBrightness(activity);
            }
        }

    }
}
