/*
 * Shared dismiss listener that clears CancelDownloadDialog.dialogShowing whenever the dialog
 * closes, whatever path closed it.
 */
package app.feed;

import android.content.DialogInterface;

public final class DownloadDismissListener implements DialogInterface.OnDismissListener {


    public static final DownloadDismissListener INSTANCE = new DownloadDismissListener();

    @Override
    public final void onDismiss( DialogInterface dialogInterface) {
           CancelDownloadDialog.dialogShowing =false;

    }
}
