/*
 * Caches activity-scoped tasks by key. Lego.addTask registers them as pending, getTask returns an
 * attached task or lets createTask attach it, and evict forgets it. createTask locks on the
 * pending task so that concurrent first requests for a key attach it at most once, and it brackets
 * attach with the Lego.taskListener callbacks.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskCache {
    public final Map<String, ActivityTask> tasks;
    public final Map<String, ActivityTask> pendingTasks;
    /**
     * Weak references, so the cache does not keep an activity alive; get may return null.
     */
    public final Map<Class<? extends Activity>, WeakReference<Activity>> activityRefs;
    public Context context;

    public TaskCache() {
        tasks = new ConcurrentHashMap<>();
        pendingTasks = new ConcurrentHashMap<>();
        activityRefs = new HashMap<>();
    }

    /**
     * An unregistered key makes createTask synchronize on null, which throws NullPointerException.
     */
    public final <T> T getTask(String str) {
        ActivityTask task;
        synchronized (tasks) {
            task = tasks.get(str);
        }
        return task == null ? (T) createTask(str) : (T) task;
    }

    public final void putPendingTask(String key, ActivityTask activityTask) {
        // The first task registered under a key wins; later ones are ignored.
        if (!pendingTasks.containsKey(key)) {
            pendingTasks.put(key, activityTask);
        }
    }

    /** Drops the task stored under key, so the next getTask attaches it again. */
    public final void evict(String key) {
        synchronized (tasks) {
            tasks.remove(key);
        }
    }

    public final ActivityTask createTask(String key) {
        ActivityTask pending = pendingTasks.get(key);
        ActivityTask existing;

        synchronized (pending) {
            // Checked again inside the lock, so a second thread that waited here finds the key
            // present and only reads it.
            if (!tasks.containsKey(key)) {
                if (ProcessGate.enabled || ProcessGate.matchesProcess(pending)) {
                    if (pending.getThemeResId() != 0) {
                        new ContextThemeWrapper(context, pending.getThemeResId());
                    }

                    Activity activity = null;
                    // activity stays null when no reference is recorded for the class or it has
                    // been cleared, and attach then receives null.
                    WeakReference<Activity> activityRef = activityRefs.get(pending.getActivityClass());
                    if (activityRef != null) {
                        activity = activityRef.get();
                    }

                    LegoTaskListener listener2 = Lego.taskListener;
                    if (listener2 != null) {
                        listener2.onTaskStart(pending);
                    }

                    pending.attach(activity);

                    LegoTaskListener endListener = Lego.taskListener;
                    if (endListener != null) {
                        endListener.onTaskEnd(pending);
                    }
                }

                // Runs whether or not the gate passed, so a task that failed it is still stored
                // unattached, and later getTask calls return it without another check.
                synchronized (tasks) {
                    tasks.put(key, pending);
                }
            }
            existing = tasks.get(key);
        }

        return existing;
    }
}
