/*
 * Shows errors and warnings alike as a popup toast on the activity held weakly in activityRef.
 */
package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ToastErrorReporter implements PageConfigProvider {
    public WeakReference<BaseProcessorActivity> activityRef;

    @Override
    public final void onError(String str) {
        showToast(str);
    }

    @Override
    public final void onWarning(String str) {
        showToast(str);
    }

    public final void showToast(String str) {
        WeakReference<BaseProcessorActivity> weakReference = this.activityRef;
        if (weakReference != null) {
            Activity activity = (BaseProcessorActivity) weakReference.get();
            // Nothing is shown when the reference was never set, the activity has been collected,
            // or it is already destroyed. A null message shows empty text.
            if (!(activity == null || !(activity instanceof BaseProcessorActivity) || activity.isDestroyed())) {
                AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(activity);
                String str2 = "";
                toastBuilder.setText(str == null ? str2 : str);
                toastBuilder.show();
            }
        }
    }
}
