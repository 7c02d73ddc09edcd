package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app lifecycle values the startup code watches: foregroundState is told true on each move to
 * the foreground, activityState each activity that resumes (ActivityTracker's values).
 */
public final class AppLifecycleTracker {
    public static final AppLiveData<Boolean> foregroundState = ActivityTracker.foregroundObservers;
    public static final AppLiveData<WeakReference<Activity>> activityState = ActivityTracker.resumedActivities;

    private AppLifecycleTracker() {
    }
}
