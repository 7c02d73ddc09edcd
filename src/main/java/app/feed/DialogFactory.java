/*
 * Builds ClosableLoadingDialog instances, makes them non-cancelable and shows them only when the
 * context is an Activity that is not finishing. In every other case the dialog comes back unshown
 * and stays with the caller.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.splitcompat.SplitCompat;

public final class DialogFactory {
    public static ClosableLoadingDialog showDialog(Context context, ClosableLoadingDialog loadingDialog3) {
        loadingDialog3.setCancelable(false);
        if (context instanceof Activity) {
            try {
                // Makes resources from installed Play feature splits available to the activity.
                // Any failure is ignored, so the dialog is still shown.
                SplitCompat.installActivity(context);
            } catch (Exception unused) {
            }
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                loadingDialog3.show();
            }
        }
        return loadingDialog3;
    }

    public static ClosableLoadingDialog createDialog(Context context, boolean z) {
        // Mode 3 leaves the close button to the 5-second task.
        return showDialog(context, new ClosableLoadingDialog(context, DialogConstants.VISIBLE_AFTER_5S, z, (byte) 0));
    }

    public static ClosableLoadingDialog createDialogWithCallback(Context context, boolean z, int i, LoadingDialogCloseCallback actionCallback6) {
        // i must be 1, 2 or 3, or onCreate fails when it indexes the switch map.
        ClosableLoadingDialog loadingDialog3 = new ClosableLoadingDialog(context, z, i);
        loadingDialog3.callback = actionCallback6;
        return showDialog(context, loadingDialog3);
    }

    /** The close-button mode as an enum: its position plus 1 is the DialogConstants value. */
    public static ClosableLoadingDialog createDialogWithCallback(Context context, boolean z, VisibilityMode mode, LoadingDialogCloseCallback actionCallback6) {
        return createDialogWithCallback(context, z, mode.ordinal() + 1, actionCallback6);
    }
}
