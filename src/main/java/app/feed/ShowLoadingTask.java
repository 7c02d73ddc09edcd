package app.feed;

import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

/**
 * Shows the blocking loading dialog over the top activity (x.loadingBlockDialog, action 1). Runs on
 * the main looper.
 */
public final class ShowLoadingTask implements Runnable {
    public static final ShowLoadingTask task = new ShowLoadingTask();
    /** The dialog on screen, until HideLoadingTask dismisses it. */
    public static LoadingDialog dialog;

    @Override
    public final void run() {
        // One dialog at a time: a second show while one is up keeps the first.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.show();
    }
}
