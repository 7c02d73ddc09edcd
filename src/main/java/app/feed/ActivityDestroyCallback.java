package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Runs a callback once when the activity is about to be destroyed. The context must be a
 * FragmentActivity.
 */
public final class ActivityDestroyCallback
extends ActivityLifecycleAdapter {
    public Function0 callback;
    public Context context;

    public ActivityDestroyCallback(Function0 function0, Context context) {
        this.callback = function0;
        this.context = context;
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        super.onActivityPreDestroyed(activity);
        // The callback runs before unregistering. If it throws, this listener stays registered.
        this.callback.invoke();
        ((FragmentActivity) this.context).unregisterActivityLifecycleCallbacks(this);
    }
}
