package app.lambda;

import app.feed.GradientPunishClickListener;
import app.feed.GradientPunishWarningHelper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;

import java.util.concurrent.Callable;

/**
 * Owner-bound callables, chosen by index. 31 shows the punish warning dialog over the activity:
 * the warning's message and its one button, whose click (GradientPunishClickListener) opens the
 * detail page, stores the per-user clicked flag and dismisses the dialog kept in
 * GradientPunishWarningHelper.warningDialog.
 */
public final class ShowWarningCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public ShowWarningCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 31: {
                Activity activity = (Activity) owner;
                GradientPunishWarning warning = GradientPunishWarningHelper.getGradientPunishWarning();
                // The warning is read again on the UI thread; a finishing activity shows nothing.
                if (warning == null || activity.isFinishing()) {
                    break;
                }
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(warning.dialogMessage)
                        .setPositiveButton(warning.dialogButton, null)
                        .create();
                GradientPunishWarningHelper.warningDialog = dialog;
                dialog.show();
                // The button gets its listener once shown, so a click runs the listener rather
                // than the dialog's own dismiss.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new GradientPunishClickListener());
                break;
            }
            default:
                break;
        }
        return null;
    }
}
