package app.feed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state kept for one activity: of() hands out the activity's holder, creating it on first use;
 * release() drops it when the activity is destroyed.
 */
public final class ActivityStateHolder {
    private static final Map<Activity, ActivityStateHolder> HOLDERS = new WeakHashMap<>();

    public final Activity activity;

    private ActivityStateHolder(Activity activity) {
        this.activity = activity;
    }

    public static synchronized ActivityStateHolder of(Activity activity) {
        ActivityStateHolder holder = HOLDERS.get(activity);
        if (holder == null) {
            holder = new ActivityStateHolder(activity);
            HOLDERS.put(activity, holder);
        }
        return holder;
    }

    public void release() {
        synchronized (ActivityStateHolder.class) {
            HOLDERS.remove(activity);
        }
    }
}
