// Stand-in for the outside app-context library's ActivityStack: the stack of live activities and
// the last resumed one, kept from the application's activity lifecycle callbacks (registered on
// the current application as soon as one exists when this class is used). Background listeners
// are told, through their onUpdate method, when the last started activity stops.
package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityStack {
    private static final List<WeakReference<Activity>> STACK = new ArrayList<>();
    private static final List<Object> BACKGROUND_LISTENERS = new CopyOnWriteArrayList<>();
    private static WeakReference<Activity> sLastResumed;
    private static int sStarted;
    private static boolean sRegistered;

    /** Registers the lifecycle callbacks once an application exists. */
    private static synchronized void ensureRegistered() {
        if (!sRegistered && ActivityThread.currentActivityThread() != null) {
            Application app = ActivityThread.currentApplication();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(new Callbacks());
                sRegistered = true;
            }
        }
    }

    static {
        ensureRegistered();
    }

    private ActivityStack() {
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (STACK) {
                STACK.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStarted++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sLastResumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (sStarted > 0 && --sStarted == 0) {
                for (Object listener : BACKGROUND_LISTENERS) {
                    notifyBackground(listener);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (STACK) {
                for (int i = STACK.size() - 1; i >= 0; i--) {
                    Activity a = STACK.get(i).get();
                    if (a == null || a == activity) {
                        STACK.remove(i);
                    }
                }
            }
        }
    }

    private static void notifyBackground(Object listener) {
        try {
            Method method = listener.getClass().getMethod("onUpdate");
            method.invoke(listener);
        } catch (ReflectiveOperationException e) {
            // a listener without onUpdate has nothing to be told
        }
    }

    /** The live activities, oldest first. */
    public static Activity[] getActivityStack() {
        ensureRegistered();
        synchronized (STACK) {
            List<Activity> list = new ArrayList<>();
            for (WeakReference<Activity> ref : STACK) {
                Activity a = ref.get();
                if (a != null) {
                    list.add(a);
                }
            }
            return list.toArray(new Activity[0]);
        }
    }

    public static Activity getTopActivity() {
        Activity[] stack = getActivityStack();
        return stack.length == 0 ? null : stack[stack.length - 1];
    }

    /** The topmost activity that is neither finishing nor destroyed. */
    public static Activity getValidTopActivity() {
        Activity[] stack = getActivityStack();
        for (int i = stack.length - 1; i >= 0; i--) {
            if (!stack[i].isFinishing() && !stack[i].isDestroyed()) {
                return stack[i];
            }
        }
        return null;
    }

    public static Activity getLastResumedActivity() {
        ensureRegistered();
        WeakReference<Activity> ref = sLastResumed;
        return ref == null ? null : ref.get();
    }

    public static void addAppBackGroundListener(Object listener) {
        ensureRegistered();
        if (listener != null && !BACKGROUND_LISTENERS.contains(listener)) {
            BACKGROUND_LISTENERS.add(listener);
        }
    }

    public static void removeAppBackGroundListener(Object listener) {
        BACKGROUND_LISTENERS.remove(listener);
    }
}
