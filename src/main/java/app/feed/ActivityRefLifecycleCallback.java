/*
 * After the base save, puts a weak reference to the activity into its owner holder's activityRef,
 * which does not keep the activity alive.
 */
package app.feed;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityRefLifecycleCallback extends RefProcessor {
    @Override
    public final void onSaveState(BaseProcessorActivity baseActivity2, Bundle bundle) {
         super.onSaveState(baseActivity2, bundle);
         WeakReference ref = new WeakReference<>(baseActivity2);
         baseActivity2.getOwnerHolder().activityRef = ref;
    }
}
