package app.feed;

import android.app.Activity;

/**
 * The creative tool's loading dialogs, shown at once unless the activity is finishing (see
 * DialogFactory). z is passed through to ClosableLoadingDialog.
 */
public final class LoadingDialogs {
    private LoadingDialogs() {
    }

    /** The close button appears after a 5-second delay. */
    public static ClosableLoadingDialog show(Activity activity, boolean z) {
        return DialogFactory.createDialog(activity, z);
    }

    /**
     * closeMode is a DialogConstants value; onClose runs when the user closes the dialog.
     */
    public static ClosableLoadingDialog show(Activity activity, boolean z, int closeMode, LoadingDialogCloseCallback onClose) {
        return DialogFactory.createDialogWithCallback(activity, z, closeMode, onClose);
    }
}
