/*
 * Cancel-button handler for the download confirmation dialog. It clears pending loading messages,
 * unregisters the host service, dispatches status 5 and resets progress. It may show a toast, then
 * closes the dialog and logs a "cancel" click.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;

public final class DownloadCancelListener implements android.content.DialogInterface.OnClickListener {

    public String download_id;

    public DownloadCancelListener(String download_id) {
        this.download_id = download_id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int w) {
   LoadingDialogManager.getInstance().getMessageHandler().clearMessages();

   EditSession service = PostVideoUtils.getHostService();

        if (service != null) {
            // Unregistering is skipped when there is no host service.
            CommandDispatcher.unregister(service);
        }
        // Status 5 is built and dispatched to music listeners before the progress fields reset.
        DownloadCameraStatus downloadStatus=   DownloadCameraStatus.setDownloadStatus(5);

        MusicListenerStore.listeners.dispatch(downloadStatus);
   DownloadProgressState.downloadFinished = false;
   // The reset leaves the next download starting from false and 0.
   DownloadProgressState.downloadProgress = 0;

        if(DownloadProgressState.forceDownload){
            // The toast needs a top activity; with none, it is skipped.
            Activity topActivity = ActivityStack.getTopActivity();
            if(topActivity != null) {
                AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(topActivity);
                toast.setTextRes(R.string.dhi);
                toast.show();
            }
        }
        CancelDownloadDialog.dismissDialog();
        // Logged after dismissal, with this listener's download_id.
        CancelDownloadDialog.trackDownloadCancel("aab_download_cancel_confirmation_page_click",DownloadCancelListener.this.download_id,"cancel");

    }




}
