/*
 * Turns the platform's activity lifecycle callbacks into updates on ActivityTracker's shared
 * static live values and counters. Start and stop callbacks keep startedCount, and the step from
 * zero to one or from one to zero flips background and tells both the background and foreground
 * observers. Resume and pause set and clear the current activity, while HomeTabActivity creation
 * and destruction keep the special-activity reference. Events carry weak references, so observers
 * holding them do not keep activities alive.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class AppActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public Application application;

    public AppActivityLifecycleTracker(Application application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only one HomeTabActivity is tracked at a time, and a newly created one replaces the
        // earlier reference.
        if (activity instanceof HomeTabActivity) {
            ActivityTracker.specialActivityCreated = true;
            ActivityTracker.specialActivityRef = new WeakReference<>(activity);
        }
        // Creation and save-state events go out through postValue with the bundle attached, while
        // the other callbacks pass a bare weak reference through LB.
        ActivityTracker.createdEvents.postValue(new WeakReference<>(new ActivityEvent(activity, savedInstanceState)));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof HomeTabActivity) {
            // Destroying any HomeTabActivity clears the flag, even if another one is still alive.
            ActivityTracker.specialActivityCreated = false;
            ActivityTracker.specialActivityRef = null;
        }
        ActivityTracker.destroyedActivities.LB(new WeakReference<>(activity));
        // startedCount is zero only when no activity is started, so each destroy that happens
        // after the last stop also passes the application to applicationObservers.
        if (ActivityTracker.startedCount == 0) {
            ActivityTracker.applicationObservers.LB(this.application);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared before observers hear of the pause, so getCurrentActivity returns null between
        // one activity's pause and the next one's resume.
        ActivityTracker.setCurrentActivity(null);
        ActivityTracker.pausedActivities.LB(new WeakReference<>(activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Set before resumedActivities is told, so its observers already see this activity as
        // current.
        ActivityTracker.setCurrentActivity(activity);
        ActivityTracker.resumedActivities.LB(new WeakReference<>(activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityTracker.savedStateEvents.postValue(new WeakReference<>(new ActivityEvent(activity, outState)));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityTracker.startedActivities.LB(new WeakReference<>(activity));
        // The count rises before the check: the first start takes it from 0 to 1 and switches to
        // foreground, while a second activity starting on top (1 to 2) tells no one.
        ActivityTracker.startedCount++;
        if (ActivityTracker.startedCount == 1) {
            ActivityTracker.background = false;
            ActivityTracker.backgroundObservers.LB(ActivityTracker.background);
            ActivityTracker.foregroundObservers.LB(!ActivityTracker.background);
        }
        ActivityTracker.everStarted = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // With one activity left, its stop takes the count from 1 to 0, marks the app as in the
        // background and records when that happened.
        ActivityTracker.startedCount--;
        if (ActivityTracker.startedCount == 0) {
            ActivityTracker.background = true;
            ActivityTracker.backgroundSince = System.currentTimeMillis();
            ActivityTracker.backgroundObservers.LB(ActivityTracker.background);
            ActivityTracker.foregroundObservers.LB(!ActivityTracker.background);
        }
        ActivityTracker.stoppedActivities.LB(new WeakReference<>(activity));
    }
}
