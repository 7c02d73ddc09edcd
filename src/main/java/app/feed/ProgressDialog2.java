package app.feed;

import android.app.ProgressDialog;
import android.content.Context;

/** A progress dialog that can also show the progress as a percentage. */
public class ProgressDialog2 extends ProgressDialog {
    public boolean showPercent = true;

    public ProgressDialog2(Context context) {
        super(context);
    }

    /** Closes the dialog if it is still showing (run later from the main thread). */
    public static void _lambda$vs9EPIQ9znBDqZjk8Cgh7xk8EFE(ProgressDialog2 dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
