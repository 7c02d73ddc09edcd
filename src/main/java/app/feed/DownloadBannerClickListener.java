/*
 * Shared retry handler: it resumes the download through VideoDownloader when the secondary flag is
 * on, and otherwise starts the download service's monitor.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.DownloadServiceImpl;

public final class DownloadBannerClickListener implements View.OnClickListener {
    public static final DownloadBannerClickListener INSTANCE = new DownloadBannerClickListener();

    @Override
    public final void onClick(View view) {
        if (FeatureFlags.isSecondaryFlagEnabled()) {
            VideoDownloader.resumeDownload();
        } else {
            DownloadServiceImpl.getInstance().startMonitor();
        }
    }
}
