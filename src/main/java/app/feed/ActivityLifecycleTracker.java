/*
 * Feeds Android activity lifecycle callbacks into an ActivityMonitor. Every callback except
 * save-instance-state passes the activity and a step code from 0 to 5 to notifyAppFocusChange.
 * Resume and pause keep a count of resumed activities and the name of the last resumed and last
 * paused activity. Static ActivityMonitor flags are set when an activity is created and then read
 * on resume to record an event type and time.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// Tracks activity lifecycle events for an ActivityMonitor.
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public ActivityMonitor owner;

    public ActivityLifecycleTracker(ActivityMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // A non-null bundle means the activity is being recreated from saved state, and that flag
        // later decides whether a same-name resume counts as type 4.
        ActivityMonitor.hasSavedState = bundle != null;
        owner.notifyAppFocusChange(0, activity);
        ActivityMonitor.inForeground = true;
        // A weak reference lets the list hold the activity without keeping it from being
        // garbage-collected.
        owner.activities.add(new WeakReference(activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        owner.notifyAppFocusChange(1, activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        owner.notifyAppFocusChange(2, activity);
        owner.resumedName = owner.nameResolver == null ? activity.getClass().getName() : owner.nameResolver.resolve();
        owner.resumedTime = System.currentTimeMillis();
        owner.resumedCount++;
        // Classification runs only when the count goes from no resumed activity to one; later
        // resumes while another is resumed skip it.
        if (!owner.resumed) {
            owner.resumed = true;
            if (ActivityMonitor.coldStart) {
                ActivityMonitor.coldStart = false;
                ActivityMonitor.eventType = 1;
                ActivityMonitor.eventTime = owner.resumedTime;
                ActivityMonitor.isWarmStart = ActivityMonitor.hasSavedState;
            }
            // Resuming the activity last paused records 4 if no pause has emptied the count since
            // creation and there is no saved state; once the count has emptied, it records 3.
            if (owner.resumedName.equals(owner.pausedName)) {
                if (ActivityMonitor.inForeground && !ActivityMonitor.hasSavedState) {
                    ActivityMonitor.eventType = 4;
                    ActivityMonitor.eventTime = owner.resumedTime;
                } else if (!ActivityMonitor.inForeground) {
                    ActivityMonitor.eventType = 3;
                    ActivityMonitor.eventTime = owner.resumedTime;
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        owner.pausedName = owner.nameResolver == null ? activity.getClass().getName() : owner.nameResolver.resolve();
        owner.resumedCount--;
        if (owner.resumedCount == 0) {
            owner.resumed = false;
            ActivityMonitor.inForeground = false;
        } else if (owner.resumedCount < 0) {
            owner.resumedCount = 0;
            owner.resumed = false;
            ActivityMonitor.inForeground = false;
        }
        owner.notifyAppFocusChange(3, activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        owner.notifyAppFocusChange(4, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        owner.notifyAppFocusChange(5, activity);
    }
}
