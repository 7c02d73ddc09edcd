package app.feed;

/**
 * Dismisses the blocking loading dialog ShowLoadingTask put up (x.loadingBlockDialog, action 0).
 * Runs on the main looper.
 */
public final class HideLoadingTask implements Runnable {
    public static final HideLoadingTask task = new HideLoadingTask();

    @Override
    public final void run() {
        LoadingDialog dialog = ShowLoadingTask.dialog;
        ShowLoadingTask.dialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
