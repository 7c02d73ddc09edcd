// Stand-in for the outside system-optimizer library: the launch-activity fix watches activity
// creation to patch a platform crash through a native hook; here its callback observes nothing.
package com.bytedance.sysoptimizer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LaunchActivityOptimizer {
    private LaunchActivityOptimizer() {
    }

    public static final class LaunchActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
