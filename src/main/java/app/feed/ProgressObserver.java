/*
 * Observer that refreshes the shoot entry page's download progress views each time it is notified.
 * It reads static download state and ignores the value it receives. For status 1 or 3, the views
 * are shown and the fragment's view-model flag is set to true only when a forced download is
 * flagged. Otherwise they are hidden and the flag is set to false. Status 5 always hides the views
 * and clears the flag, and any other status changes nothing.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zhiliaoapp.musically.tg.R;

public final class ProgressObserver<T> implements ChangeListener {
    public ShootEntryFragment fragment;
    public View progressContainer;
    public View progressBar;
    public TextView progressText;

    public ProgressObserver(ShootEntryFragment fragment, View progressContainer, View progressBar, TextView progressText) {
        super();
        this.fragment = fragment;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public void onChanged(@Nullable Object t) {
        int status = DownloadCameraStatus.downloadCameraStatus;
        switch (status) {
            case 1:
                if (DownloadProgressState.forceDownload) {
                    progressContainer.setVisibility(View.VISIBLE);
                    // Scale 0 collapses the bar, and the text shows "0%".
                    progressBar.setScaleX(0.0F);
                    progressText.setText(fragment.getString(R.string.d38, new Object[]{"0%"}));
                    fragment.getViewModel().setFlag(true);
                } else {
                    progressContainer.setVisibility(View.GONE);
                    fragment.getViewModel().setFlag(false);
                }
                break;
            case 3:
                if (DownloadProgressState.forceDownload) {
                    fragment.getViewModel().setFlag(true);
                    progressContainer.setVisibility(View.VISIBLE);
                    // Dividing by 100 maps the progress value to the bar's X scale. For example,
                    // 42 gives 0.42.
                    progressBar.setScaleX((float) DownloadCameraStatus.currentDownloadProgress / 100.0F);
                    progressText.setText(DownloadCameraStatus.currentDownloadProgress + "% " + fragment.getString(R.string.cld));
                } else {
                    progressContainer.setVisibility(View.GONE);
                    fragment.getViewModel().setFlag(false);
                }
                break;
            case 5:
                progressContainer.setVisibility(View.GONE);
                fragment.getViewModel().setFlag(false);
        }
    }
}
