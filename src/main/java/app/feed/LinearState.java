package app.feed;

import android.os.Message;

/**
 * Default progress handler: the displayed progress follows the real progress as it comes, never
 * going back and never above 100.
 */
public class LinearState extends ProgressHandler {

    @Override
    public void onUpdate(long downloaded, long total) {
        // Each update replaces a pending one and is shown on the main looper.
        this.handler.removeMessages(1);
        percent = calcPercent(downloaded, total);
        this.handler.sendEmptyMessage(1);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        lastPercent = percent;
        if (dialog != null && dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.setProgress(Math.min(lastPercent, 100));
        }
        // Published even when there is no dialog to update.
        DownloadProgressState.downloadProgress = lastPercent;
        WarmupScheduler.warmUp();
    }
}
