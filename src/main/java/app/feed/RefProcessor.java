/*
 * Processor that keeps a weak link to its host activity from a state save with a non-null activity
 * until the next onStop, which clears it.
 */
package app.feed;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class RefProcessor extends BaseProcessor {
    public WeakReference<BaseProcessorActivity> hostRef;

    @Override
    public void onSaveState(BaseProcessorActivity activity, Bundle outState) {
        super.onSaveState(activity, outState);
        if (activity != null) {
            hostRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onStop(BaseProcessorActivity activity) {
        super.onStop(activity);
        hostRef = null;
    }
}
