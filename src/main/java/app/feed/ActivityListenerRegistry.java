package app.feed;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkActivity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Registry for activity lifecycle listeners with dispatch helpers */
public final class ActivityListenerRegistry {
    /**
     * Copy-on-write, so listeners added or removed mid-dispatch don't affect that pass.
     */
    public final CopyOnWriteArrayList<ActivityLifecycleHandler> listeners = new CopyOnWriteArrayList<>();

    /** Dispatches a no-op event to the listeners. */
    public final void dispatchActivity(Activity activity) {
        // Still applies the SparkActivity check of the two-argument overload.
        dispatchActivity(activity, new ActivityNoopCallback());
    }

    /**
     * Dispatch an activity event to listeners, only if the activity is a SparkActivity.
     */
    public final void dispatchActivity(Activity activity, Function2<? super ActivityLifecycleHandler, ? super SparkActivity, Unit> dispatchEvent) {
        // Non-Spark activities, and null, are silently ignored; no listener is called.
        SparkActivity sparkActivity = (activity instanceof SparkActivity) ? (SparkActivity) activity : null;
        if (sparkActivity == null) return;

        Iterator<ActivityLifecycleHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleHandler listener = it.next();
            dispatchEvent.invoke(listener, sparkActivity);
        }
    }
}
