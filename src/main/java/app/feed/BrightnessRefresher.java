/*
 * Singleton runnable that takes the activity from BrightnessManager's weak reference; for mode 1
 * (automatic in Android settings) it posts a task on the main handler, and for any other mode,
 * including unset -1, it hands a callable to TaskExecutor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.app.Activity;

import java.lang.ref.Reference;

public final class BrightnessRefresher implements Runnable {

    public static final BrightnessRefresher INSTANCE = new BrightnessRefresher();

    @Override
    public final void run() {
        Reference activityRef = BrightnessManager.currentActivity;
        if(activityRef != null) {
            Activity activity = (Activity)activityRef.get();
            if(activity != null) {
                if(BrightnessManager.brightnessMode == 1) {
                    BrightnessManager.postBrightnessTask(activity);
                } else {
                    TaskExecutor.execute(new ACallableS4S0100000_1(activity, 143), ExecutorProvider.get(), null);
                }

            }
        }
    }
}
