/*
 * Keeps the shared static isForeground flag in step with activity lifecycle callbacks and starts
 * or stops the DelayedTasks in its list. The constructor seeds the flag by reading the framework's
 * activity records through reflection. A resume after a background period calls onStart on each
 * task and withdraws pending stop checks. A pause posts each task's ResumeCheckRunnable on
 * mainHandler, which clears the flag and calls onStop if no resume comes first.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public static WeakHandler mainHandler;
    public static boolean isForeground;
    public List<DelayedTask> tasks;

    public ForegroundMonitor() {
        // Copy-on-write, so the callbacks iterate over a snapshot and never hit
        // ConcurrentModificationException.
        this.tasks = new CopyOnWriteArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map map = (Map) activitiesField.get(activityThread);
            if (map == null) return;
            Iterator iterator = map.values().iterator();
            while (iterator.hasNext()) {
                Object record = iterator.next();
                Class recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // Paused records are skipped, and the first unpaused record decides the result.
                if (pausedField.getBoolean(record)) continue;
                Field activityField = recordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                // An unpaused record without an activity ends the scan with the flag still false.
                if (activityField.get(record) == null) return;
                isForeground = true;
                return;
            }
        }
        catch (Throwable throwable) {
            // Any reflection failure leaves isForeground false until the first resume sets it.
            return;
        }
    }

    static {
        mainHandler = new WeakHandler(Looper.getMainLooper(), new MessageCallback());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the background-to-foreground transition starts tasks, so resuming a second activity
        // does not call onStart again.
        if (!isForeground) {
            isForeground = true;
            Iterator iterator = this.tasks.iterator();
            while (iterator.hasNext()) {
                ((DelayedTask) iterator.next()).onStart();
            }
        }
        // A null token removes every pending callback, including stop checks posted by earlier
        // pauses. Switching activities pauses one and resumes the next, so those checks never
        // fire.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isForeground) {
            Iterator iterator = this.tasks.iterator();
            while (iterator.hasNext()) {
                DelayedTask delayedTask = (DelayedTask) iterator.next();
                mainHandler.postDelayed(delayedTask.runnable, delayedTask.intervalMs);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
