/*
 * Tracks whether the app is in the foreground as one process-wide singleton. A UI-hidden
 * trim-memory callback marks the app as in the background, and the next activity created or
 * resumed marks it as in the foreground again. Each transition is detected with compareAndSet on
 * wasBackground, so listeners hear about it once. register hooks the singleton into the
 * Application once, and listeners are added and notified under the INSTANCE monitor.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public final AtomicBoolean wasBackground = new AtomicBoolean();
    public final AtomicBoolean isVisible = new AtomicBoolean();
    public final ArrayList<ForegroundListener> listeners = new ArrayList<>();
    public boolean registered = false;

    /**
     * The registered flag, checked under the INSTANCE monitor, stops repeated calls from adding
     * the callbacks to the Application twice.
     */
    public static void register(Application app) {
        ForegroundTracker tracker = INSTANCE;
        synchronized (tracker) {
            if (!tracker.registered) {
                app.registerActivityLifecycleCallbacks(tracker);
                app.registerComponentCallbacks(tracker);
                tracker.registered = true;
            }
        }
    }

    /**
     * Listeners are called while the monitor is held, so an addListener call from another thread
     * waits until notification finishes.
     */
    private final void notifyListeners(boolean isBackground) {
        synchronized (INSTANCE) {
            for (ForegroundListener listener : this.listeners) {
                listener.onBackgroundChanged(isBackground);
            }
        }
    }

    public final void addListener(ForegroundListener listener) {
        synchronized (INSTANCE) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only a true-to-false flip notifies listeners, so activities created while already in the
        // foreground stay silent. isVisible is set either way.
        boolean wasInBackground = this.wasBackground.compareAndSet(true, false);
        this.isVisible.set(true);

        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        boolean wasInBackground = this.wasBackground.compareAndSet(true, false);
        this.isVisible.set(true);

        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
        // The UI was hidden, so the app moved to the background
        if (level == TRIM_MEMORY_UI_HIDDEN && this.wasBackground.compareAndSet(false, true)) {
            this.isVisible.set(false);
            notifyListeners(true);
        }
    }
}
