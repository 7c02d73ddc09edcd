package app.feed;

import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly from a non-null onSaveState until onStop; null outside that window.
 */
public abstract class RefProcessor extends BaseProcessor {
    public WeakReference<BaseActivity2> hostRef;

    @Override
    public void onSaveState(BaseActivity2 activity, Bundle outState) {
        super.onSaveState(activity, outState);
        if (activity != null) {
            hostRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onStop(BaseActivity2 activity) {
        super.onStop(activity);
        hostRef = null;
    }
}
