package app.feed;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the cache's reference to the latest live activity of each class, for its activity tasks. */
public final class TaskCacheActivityTracker extends ActivityLifecycleAdapter {
    public final TaskCache cache;

    public TaskCacheActivityTracker(TaskCache cache) {
        this.cache = cache;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (cache.activityRefs) {
            cache.activityRefs.put(activity.getClass(), new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (cache.activityRefs) {
            WeakReference<Activity> ref = cache.activityRefs.get(activity.getClass());
            if (ref != null && ref.get() == activity) {
                cache.activityRefs.remove(activity.getClass());
            }
        }
    }
}
