/*
 * Wraps a ClosableLoadingDialog, and any exception thrown while showing or dismissing it is caught
 * and dropped. The constructor sets the dialog's callback to an AuthActionRunner and makes a
 * cancel run onDismissAction. show registers lifecycle callbacks for the dialog's activity, then
 * shows the dialog. dismissSafely dismisses only a dialog that is showing.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeDialog
{

    public SafeDialog(Context context, Function0<Unit> onDismissAction) {
        this.onDismissAction = onDismissAction;
        ClosableLoadingDialog dialog = new ClosableLoadingDialog(context, false, DialogConstants.VISIBLE);
        dialog.callback = new AuthActionRunner(this);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        this.dialog = dialog;
    }
    public final void show() {
        ClosableLoadingDialog loadingProgressDialog = this.dialog;
        Activity activity = ContextUtils.getActivity(loadingProgressDialog.getContext());
        if (activity != null) {
            // A new callbacks object is registered on every call to show.
            activity.getApplication().registerActivityLifecycleCallbacks(new DialogLifecycleCallbacks(this, activity));
        }
        Dialog dialog = this.dialog;
        Activity owner = ContextUtils.getActivity(dialog.getContext());
        // The dialog is not shown for a finishing activity or while it is already showing; a
        // context with no activity still shows it.
        if ((owner == null || !owner.isFinishing()) && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                // showing failed; ignored
            }
        }
    }
    public final void dismissSafely() {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            Activity activity = ContextUtils.getActivity(dialog.getContext());
            if (activity != null) {
                boolean destroyed = activity.isDestroyed();
                // For a finishing or destroyed activity, the dialog is left as it is, not
                // dismissed.
                if (!activity.isFinishing() && !destroyed) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        // dismissing failed; ignored
                    }
                    return;
                }
            } else {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // dismissing failed; ignored
                }
            }
        }
    }

    public final ClosableLoadingDialog dialog;
    public SafeDialog(Context context) {
        // Uses string table entry 481 as the dismiss action.
        this(context, StringTable.getEntry(481));
    }

    public final Function0<Unit> onDismissAction;
}
