/*
 * Shows a one-button alert dialog in immersive mode and reports how it ended through a dismiss
 * listener. The confirm button listener and the dismiss listener share one BooleanRef. The dismiss
 * listener also receives both callbacks and the context. The dialog is shown only when the context
 * is an Activity that is not finishing and the dialog is not already showing.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class ImmersiveDialogs {
    public static final void showDialog(
        android.content.Context ctx,
        int messageResId,
        kotlin.jvm.functions.Function0<Unit> onCancel,
        kotlin.jvm.functions.Function0<Unit> onConfirm
    ) {
        // Both listeners get this same reference, so the dismiss listener reads whatever value the
        // confirm listener leaves in it.
        BooleanRef confirmed = new BooleanRef();
        confirmed.element = false;

        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(ctx);
        builder.setMessage(messageResId);
        builder.setPositiveButton(R.string.ct6, new ConfirmClickListener(confirmed));
        builder.immersive = true;

        // The Dialog is taken from the built wrapper so that the dismiss listener can be set
        // directly on it.
        Dialog dialog = builder.create().dialog;

        dialog.setOnDismissListener(new DismissCallbackListener(confirmed, onConfirm, ctx, onCancel));

        // For a non-Activity context, no dialog is shown.
        boolean validActivity = ctx instanceof android.app.Activity;
        if (validActivity) {
            android.app.Activity activity = (android.app.Activity) ctx;
            // Skipping a finishing activity or an already-showing dialog prevents showing the
            // window in an invalid state, or showing it twice.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                try {
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        // Hide navigation and status bars, immersive sticky
                        decorView.setSystemUiVisibility(4102);
                    }
                } catch (Exception e) {
                    // Any exception from showing or styling is caught and logged as its toString
                    // text, so the caller never receives it.
                    LogcatErrorReporter.log(3, null, e.toString());
                }
            }
        }
    }
}
