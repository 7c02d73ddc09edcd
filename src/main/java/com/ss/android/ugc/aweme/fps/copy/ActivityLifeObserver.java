package com.ss.android.ugc.aweme.fps.copy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.feed.ActivityLifecycleAdapter;
import app.feed.ActivityLifecycleObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities for the frame monitors: passes each lifecycle step on to the
 * registered observers and remembers the activity last resumed, whose class names the scenes.
 */
public final class ActivityLifeObserver extends ActivityLifecycleAdapter {
    public static final ActivityLifeObserver mInstance = new ActivityLifeObserver();
    private static boolean sInitialized;

    private final List<ActivityLifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> topActivity;

    /** Registers the callbacks on the application once; later calls do nothing. */
    public static synchronized void init(Application application) {
        if (!sInitialized) {
            sInitialized = true;
            application.registerActivityLifecycleCallbacks(mInstance);
        }
    }

    public void register(ActivityLifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** The class name of the activity last resumed, or "" when there is none. */
    public String getTopActivityClassName() {
        Activity activity = topActivity != null ? topActivity.get() : null;
        return activity != null ? activity.getClass().getName() : "";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleObserver observer : observers) {
            observer.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleObserver observer : observers) {
            observer.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
        for (ActivityLifecycleObserver observer : observers) {
            observer.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleObserver observer : observers) {
            observer.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleObserver observer : observers) {
            observer.onActivityStopped();
        }
    }
}
