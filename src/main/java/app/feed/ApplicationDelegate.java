/*
 * Drives startup timing and memory-trim handling for the application. The constructor installs an
 * UnsupportedStub as the lifecycle delegate. attachBaseContext replaces it with a
 * StartupTaskLauncher, runs its onStart and onFinish, and opens the attach-to-create span.
 * onCreate must come afterwards, because it closes that span, calls the delegate's onError, sets
 * startup flags and timestamps, and leaves the application-to-main span open. The static
 * trimMemory posts memory events, clears the jar cache, logs, and uses feature gates to decide
 * whether to request garbage collection.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

public final class ApplicationDelegate {

    public final Application application;
    public boolean attachedFlag;
    /** Set by the shell application during attach; trimming checks the background only here. */
    public boolean isMainProcess;
    public LifecycleListener lifecycleDelegate;

    public ApplicationDelegate(Application application) {
        this.application = application;
        this.lifecycleDelegate = new UnsupportedStub();
    }

    public void attachBaseContext(Context base) {
        final Application application = this.application;
        final boolean attached = this.attachedFlag;
        // attachedFlag is copied into the launcher here, so changes made to it after attach don't
        // reach the launcher.
        this.lifecycleDelegate = new StartupTaskLauncher(application, attached);
        this.lifecycleDelegate.onStart();
        this.lifecycleDelegate.onFinish();
        ServiceHolder.instance.end("cold_boot_application_attach_duration", true);
        ServiceHolder.instance.begin("cold_boot_application_attach_to_create", true);
        ServiceHolder.instance.end("method_application_duration_exclude_so", false);
    }

    public final void onCreate() {
        ServiceHolder.instance.end("cold_boot_application_attach_to_create", true);
        ServiceHolder.instance.begin("cold_boot_application_create_duration", true);
        this.lifecycleDelegate.onError();
        DelayScheduler.started = true;
        // Both this timestamp and applicationEndTime use uptimeMillis, so they share one monotonic
        // clock that is not affected by wall-clock changes.
        BootLogger.startTime = SystemClock.uptimeMillis();
        ProcessState.appCreated = true;
        ServiceHolder.instance.end("cold_boot_application_create_duration", true);
        ServiceHolder.instance.begin("cold_boot_application_to_main", true);
        StartupClock.applicationEndTime = SystemClock.uptimeMillis();
    }

    public static void trimMemory(int level, boolean checkBackground) {
        // Levels 5, 10 and 40 are the Android trim constants named in the log text below; any
        // other level posts no event.
        if (level == 5) {
            MainThreadEventBus.postEvent(MemoryEvent.OnSystemLowMemoryWhileAppInForeground);
        } else if (level == 10) {
            MainThreadEventBus.postEvent(MemoryEvent.OnCloseToDalvikHeapLimit);
        } else if (level == 40) {
            MainThreadEventBus.postEvent(MemoryEvent.OnSystemLowMemoryWhileAppInBackground);
        }

        JarCacheCleaner.clearJarCache();
        boolean backgroundCheck = !checkBackground || !BackgroundChecker.isBackground();
        if (backgroundCheck) {
            String levelDesc;
            if (5 == level) {
                levelDesc = "trimMemory : Activity.TRIM_MEMORY_RUNNING_MODERATE";
            } else if (10 == level) {
                levelDesc = "trimMemory : Activity.TRIM_MEMORY_RUNNING_LOW";
            } else if (40 == level) {
                levelDesc = "trimMemory : Activity.TRIM_MEMORY_BACKGROUND";
            } else {
                levelDesc = "trimMemory level: ".concat(String.valueOf(level));
            }
            Logger.log(3, null, levelDesc);
        }

        // If gate 2 is on, every level falls through to the GC call. Otherwise gate 4 takes
        // precedence over gate 1: gate 4 collects on 5, 10 or 40, and gate 1 collects on 20, 40,
        // 60 or 80. With no gate on, only 5 or 10 collect. For example, level 40 with no gate on
        // returns without GC.
        if (!FeatureGate.isOn(2)) {
            if (FeatureGate.isOn(4)) {
                if (5 == level || 10 == level || 40 == level) {
                    System.gc();
                }
                return;
            } else if (FeatureGate.isOn(1)) {
                if (40 == level || 60 == level || 80 == level || 20 == level) {
                    System.gc();
                }
                return;
            } else {
                if (5 != level) {
                    if (10 != level) {
                        return;
                    }
                }
            }
        }

        System.gc();
    }
}
