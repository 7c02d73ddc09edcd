/*
 * Tracks a one-off install of the record bundle through shared static state. configure stores the
 * page type, pending params and page name. startInstall subscribes the singleton to the host
 * change source once, guarded by the installing flag. onChanged maps each EditState to a toast, a
 * success or failure callback, or a reset. onBundleInstalled installs split code into every
 * CreationActivity on the stack and, outside creation, offers a continue-recording popup with the
 * pending params.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.creativetool.CreationActivity;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.zhiliaoapp.musically.tg.R;

public final class RecordBundleInstaller implements ChangeListener {
    public static AVBaseMobParams pendingParams;
    /**
     * Set by the first startInstall and cleared only by an ON_COMPLETE state, so repeated calls
     * before completion do not add a second listener.
     */
    public static boolean installing;
    public static final RecordBundleInstaller instance = new RecordBundleInstaller();
    public static EditCategory pageType = EditCategory.PROP;
    public static String pageName = "video_shoot_page";

    public static void configure(EditCategory t1, AVBaseMobParams params, String pageName2) {
        pageType = t1;
        pendingParams = params;
        pageName = pageName2;
    }

    /**
     * z2 comes from the inverse of state.isReady() in onChanged and gates the popup. A failed
     * install only logs and returns.
     */
    public static void onBundleInstalled(boolean z, boolean z2) {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        CreativeToolLog.info("RecordLogicFragment, bundleInstallCallback: succ: " + z + ", activity: " + currentActivity);
        if (!z) {
            return;
        }
        for (Activity stackedActivity : ActivityStack.getActivityStack()) {
            if (stackedActivity instanceof CreationActivity) {
                // Existing CreationActivity instances need SplitCompat.installActivity to reach
                // the newly installed split's code and resources.
                SplitCompat.installActivity(stackedActivity);
            }
        }
        // The popup is skipped while a CreationActivity is current, and also when configure has
        // not supplied params.
        if (!(currentActivity instanceof CreationActivity) && z2) {
            AVBaseMobParams params = pendingParams;
            if (params != null) {
                ContinueRecordingPopup.showPopup(pageName, new RecordConfig(params, null, null, null, null, true, false, false, false, null, null, false), pageType);
            }
        }
    }

    public final void startInstall() {
        if (!installing) {
            installing = true;
            EditSession initModule = PostVideoUtils.getHostService();
            if (initModule != null) {
                ChangeSource changeSource = initModule.getChangeSource();
                if (changeSource != null) {
                    changeSource.addChangeListener(this);
                }
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        int i2;
        EditState state = (EditState) obj;
        if ((state != null ? state.state : 0) == EditStatus.ON_READY) {
            // An ON_READY state whose isReady() is false shows a toast on the top activity, if
            // there is one.
            if (!state.isReady()) {
                Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null) {
                    AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(topActivity);
                    toastBuilder.setTextRes(R.string.cl8);
                    toastBuilder.show();
                }
            }
            i = state.state;
        } else if (state != null) {
            i = state.state;
        } else {
            i = 0;
        }
        if (i == EditStatus.ON_SUCCESS) {
            onBundleInstalled(true, !state.isReady());
            i = state.state;
        } else if (state != null) {
            i = state.state;
        } else {
            i = 0;
        }
        // ON_CANCEL and ON_FAILURE are both reported as an unsuccessful install, which only logs.
        if (i == EditStatus.ON_CANCEL || (state != null ? state.state : 0) == EditStatus.ON_FAILURE) {
            onBundleInstalled(false, !state.isReady());
            i2 = state.state;
        } else if (state != null) {
            i2 = state.state;
        } else {
            i2 = 0;
        }
        // ON_COMPLETE drops the pending params and clears the flag, so a later startInstall can
        // subscribe again.
        if (i2 == EditStatus.ON_COMPLETE) {
            pendingParams = null;
            installing = false;
        }
    }
}
