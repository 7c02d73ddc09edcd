/*
 * Provides two static helpers that show loading dialogs. showLoading builds a non-cancelable
 * progress dialog with a maximum of 100, but only for an Activity that is not finishing, and
 * returns null in every other case. It sets the dialog's content layout after show(). create shows
 * a plain LoadingDialog with a message for any context and leaves dismissing it to the caller.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

/**
 * 展示加载状态的 dialog
 */
public final class PublishLoadingDialog extends PercentProgressDialog {

    public PublishLoadingDialog(Context context) {
        super(context);
        // showPercent is cleared here, so showLoading always takes the branch that hides the
        // percent view.
        super.showPercent = false;
    }

    public static PublishLoadingDialog showLoading(Context local, String loadingMessage) {
        if (local != null && local instanceof Activity && !((Activity) local).isFinishing()) {
            PublishLoadingDialog loadingDialog = new PublishLoadingDialog(local);
            loadingDialog.setCancelable(false);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setMax(100);
            loadingDialog.show();
            // setContentView runs after show(), and the percent view is then looked up in this
            // layout.
            loadingDialog.setContentView(R.layout.a29);
            loadingDialog.setMessage(loadingMessage);
            View percentTV = loadingDialog.findViewById(R.id.czh);
            // A missing percent view is tolerated, and the dialog is still returned.
            if (percentTV == null) {
                return loadingDialog;
            }
            if (!loadingDialog.showPercent) {
                percentTV.setVisibility(View.INVISIBLE);
                return loadingDialog;
            }
            percentTV.setVisibility(View.VISIBLE);

            return loadingDialog;
        } else {
            return null;
        }
    }

    /**
     * Shows the spinner dialog with the message and returns it; the caller dismisses it once its
     * work is done.
     */
    public static LoadingDialog create(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }
}
