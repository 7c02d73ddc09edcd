/*
 * Continue-button handler: it closes the cancel-confirmation dialog and logs a "continue" click
 * with its download_id. Download state is left untouched.
 */
package app.feed;

import android.content.DialogInterface;

public final class DownloadContinueListener implements DialogInterface.OnClickListener {

    public String download_id;

    public DownloadContinueListener(String download_id){
        this.download_id = download_id;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int w) {
         CancelDownloadDialog.dismissDialog();
         CancelDownloadDialog.trackDownloadCancel("aab_download_cancel_confirmation_page_click",download_id,"continue");

    }
}
