package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * All of the lifecycle state here is static. instance exists only to reach the instance methods.
 */
public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();
    public static final ActivityTracker INSTANCE = instance;
    public static final AppLiveData<WeakReference<ActivityEvent>> createdEvents = new AppLiveData<>();
    public static final AppLiveData<WeakReference<Activity>> startedActivities = new AppLiveData<>();
    public static final AppLiveData<WeakReference<Activity>> resumedActivities = new AppLiveData<>();
    public static final AppLiveData<WeakReference<Activity>> pausedActivities = new AppLiveData<>();
    public static final AppLiveData<WeakReference<Activity>> stoppedActivities = new AppLiveData<>();
    public static final AppLiveData<WeakReference<Activity>> destroyedActivities = new AppLiveData<>();
    public static final AppLiveData<WeakReference<ActivityEvent>> savedStateEvents = new AppLiveData<>();
    public static final AppLiveData<Boolean> backgroundObservers = new AppLiveData<>();
    /** The same moves as backgroundObservers, told as true on coming to the foreground. */
    public static final AppLiveData<Boolean> foregroundObservers = new AppLiveData<>();
    public static final AppLiveData<Application> applicationObservers = new AppLiveData<>();
    /** Told true when the app goes to the background and false when it comes back. */
    public static final AppLiveData<Boolean> delayedCallbacks = backgroundObservers;
    /** Told each activity that is destroyed. */
    public static final AppLiveData<WeakReference<Activity>> launchCallbacks = destroyedActivities;
    /**
     * Told each activity that is resumed, after it became the current activity: the recommend
     * popup waits here for an activity it can show on (InnerPushAction 8 and 10).
     */
    public static final AppLiveData<WeakReference<Activity>> lifecycleCallbacks = resumedActivities;
    /**
     * Live value that PlaybackEventRunnable.resetStatus hands its status observer (ChangeObserver
     * 370) to. Nothing sets a value yet, so that observer is not told anything.
     */
    public static final AppLiveData<Boolean> dispatcher = new AppLiveData<>();
    /** When set, destroying the home activity makes its next creation count as a warm boot. */
    public static boolean enabled = true;
    /**
     * Started minus stopped activities, changed only by AppActivityLifecycleTracker.
     */
    public static int startedCount = 0;
    public static boolean everStarted = false;
    /**
     * Wall-clock milliseconds of the last move to the background, and 0 before the first one.
     */
    public static volatile long backgroundSince = 0;
    /**
     * Starts as true, so the app counts as background until the first activity starts.
     */
    public static volatile boolean background = true;
    /**
     * Weak, so the tracked activity can still be garbage-collected.
     */
    public static WeakReference<Activity> currentActivityRef = null;
    public static WeakReference<Activity> specialActivityRef = null;
    public static volatile boolean specialActivityCreated = false;

    public static void setCurrentActivity(Activity activity) {
        currentActivityRef = activity == null ? null : new WeakReference<>(activity);
    }

    public static Activity getSpecialActivity() {
        return specialActivityRef != null ? specialActivityRef.get() : null;
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public final Activity getTopActivity() {
        return getCurrentActivity();
    }

    public final Activity getPrimaryActivity() {
        return getCurrentActivity();
    }

    public final void addForegroundObserver(Observer<? super Boolean> observer) {
        foregroundObservers.add(observer);
    }

    public final void removeForegroundObserver(Observer<? super Boolean> observer) {
        foregroundObservers.remove(observer);
    }

    /**
     * Observes the app's foreground flag for as long as owner (an activity) lives: the observer is
     * dropped when owner is destroyed, so no unregister call is needed.
     */
    public final void register(LifecycleOwner owner, Observer<? super Boolean> observer) {
        foregroundObservers.observe(owner, observer);
    }

    public final Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public final FragmentActivity getCurrentSafeActivity() {
        Activity activity = getCurrentActivity();
        FragmentActivity baseActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        // Null unless the current activity is a FragmentActivity that is neither finishing nor
        // destroyed.
        return baseActivity != null ? (baseActivity.isFinishing() || baseActivity.isDestroyed() ? null : baseActivity) : null;
    }
}
