/*
 * On each change, brings the download cancel dialog in line with the global camera download
 * status, using the stored title and activity. Status 1 shows the dialog. Status 3 shows it again
 * if needed and updates the percent text and the progress bar. Status 5 dismisses it, and any
 * other status does nothing. Statuses 1 and 3 act only while dialogShowing is set.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.Reference;

public final class FeedToastObserver<T> implements ChangeListener {
    public String text;
    public FragmentActivity callback;

    public FeedToastObserver(String text, FragmentActivity callback) {
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        String title = this.text;
        FragmentActivity context = this.callback;
        int downloadStatus = DownloadCameraStatus.downloadCameraStatus;
        CancelDownloadDialog logger = DownloadLoggerHolder.loggerInstance;
        if (downloadStatus != 1) {
            if (downloadStatus != 3) {
                if (downloadStatus == 5) {
                    CancelDownloadDialog.dismissDialog();
                }
            } else if (CancelDownloadDialog.dialogShowing) {
                Reference dialogRef = CancelDownloadDialog.dialogRef;
                DialogController controller;
                // Re-open the dialog if it is no longer on screen, then refresh the progress
                if (dialogRef == null || (controller = (DialogController) dialogRef.get()) == null
                        || controller.dialog == null || !controller.dialog.isShowing()) {
                    logger.showCancelDialog(context, title);
                }
                // For example, a progress of 42 sets the text to "42%" and the bar to 42.
                logger.getPercentText().setText(DownloadProgressState.getDownloadProgress() + "%");
                logger.getProgressBar().setProgress(DownloadProgressState.getDownloadProgress());
            }
        } else if (CancelDownloadDialog.dialogShowing) {
            logger.showCancelDialog(context, title);
        }
    }
}
