/*
 * Process-wide monitor that, once started in the main process, posts a runnable through a
 * Choreographer callback method reached by reflection. It also wraps the window callback of each
 * resumed activity so input events can be timed. The first activity started while enabled fetches
 * the Choreographer and schedules a background task. start() requires initialized and then allows
 * posting. A dedicated worker thread starts with the singleton, and PageSession also posts
 * frame-session work to it.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.os.Build;
import android.view.Choreographer;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LooperFrameMonitor implements ActivityLifecycleObserver {
    public static final LooperFrameMonitor INSTANCE = new LooperFrameMonitor();
    public volatile boolean postFrameReady;
    public Object lock;
    public Object[] frameArgs;
    public long[] frameTimes;
    public Object callbackTarget;
    public Method postFrameMethod;
    public Choreographer choreographer;
    public Runnable pendingRunnable;
    public boolean initialized;
    public final FrameStats stats = new FrameStats();
    public long[] frameIntervals = new long[4];
    public final List<SceneListener> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled = false;
    public boolean reportEnabled = false;
    public boolean traceEnabled = false;
    public boolean posted = false;
    public final WorkerThread worker = new WorkerThread("looper_monitor");
    public long lastFrameTime = -1L;
    /** True while a scene runs; input times are recorded into frameStats only outside one. */
    public volatile boolean foreground;
    /** Durations of the input events seen outside scenes (see DurationStats for the slots). */
    public final DurationStats frameStats = new DurationStats();
    /** Whether a scene notification may still be posted for the current window callback. */
    public boolean hasWindowCallback;
    /** Start time in ms of the scene the pending notification reports. */
    public long sceneStartMs;

    public LooperFrameMonitor() {
        // The worker thread starts in the constructor, so it runs as soon as INSTANCE is first
        // used, whether or not monitoring is enabled.
        this.worker.thread.start();
    }

    /**
     * Finds only fields declared on the object's own class, not inherited ones; any failure prints
     * the stack trace and returns null, so callers must handle null.
     */
    public static <T> T readField(Object obj, String str) {
        try {
            Field declaredField = obj.getClass().getDeclaredField(str);
            declaredField.setAccessible(true);
            return (T) declaredField.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Looks the field up through reflection on Class itself to get past hidden API checks.
    public static <T> T readFieldReflectively(Object obj, String str) {
        try {
            Field field = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(obj.getClass(), str);
            field.setAccessible(true);
            // Has the same null-on-failure contract as readField.
            return (T) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final synchronized void start() {
        // Outside the main process start does nothing at all; in the main process, calling it
        // before initialization throws.
        if (!MainProcessUtils.isMainProcess(AppContext.application)) {
            return;
        }
        if (!this.initialized) {
            throw new RuntimeException("");
        }
        if (!this.postFrameReady) {
            this.postFrameReady = true;
        }
        if (this.enabled) {
            // Posting happens here only when enabled; otherwise start just raises postFrameReady
            // so that a later postFrameCallback call can go through.
            postFrameCallback(this.pendingRunnable);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
    }

    // Posts the runnable through the reflected Choreographer callback method, once.
    public final synchronized void postFrameCallback(Runnable runnable) {
        if (!this.postFrameReady) {
            return;
        }
        // posted is set only after a successful invoke, so a skipped or failed attempt can be
        // tried again, while later calls after a success do nothing. The method is invoked on
        // frameArgs[0] with the long -1, the runnable and null, under lock; exceptions are
        // swallowed.
        if (!this.posted) {
            try {
                synchronized (this.lock) {
                    if (this.postFrameMethod != null) {
                        this.postFrameMethod.invoke(this.frameArgs[0], new Object[]{Long.valueOf(-1), runnable, null});
                        this.posted = true;
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The Choreographer is fetched at most once, on the first activity start while enabled;
        // getInstance throws on a thread without a Looper, which is caught, and the background
        // task is scheduled in either case.
        if (this.choreographer == null) {
            if (this.enabled) {
                try {
                    this.choreographer = Choreographer.getInstance();
                } catch (Exception unused) {
                }
                LogScheduler.runInBackground(new ARunnableS2S0100000_1(this, 175));
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // Only on API 23 and up; whatever callback the window currently has is handed, with
            // this monitor, to the new wrapper that replaces it.
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                window.setCallback(new InputTimingWindowCallbackWrapper(this, window.getCallback()));
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped() {
    }
}
