package app.feed;

import android.app.ProgressDialog;
import android.content.Context;

/** A progress dialog that can also show the progress as a percentage. */
public class PercentProgressDialog extends ProgressDialog {
    public boolean showPercent = true;

    public PercentProgressDialog(Context context) {
        super(context);
    }

    /** Closes the dialog if it is still showing (run later from the main thread). */
    public static void _lambda$vs9EPIQ9znBDqZjk8Cgh7xk8EFE(PercentProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
