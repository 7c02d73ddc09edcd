package app.feed;

import android.text.TextUtils;

/**
 * The linear progress tracker of the post_video_2 module, which also counts its start and stop
 * events.
 */
public final class PostVideoEventTracker extends LinearState {
    public int count;

    public final boolean accepts(String eventName) {
        // Accepts only events named "post_video_2".
        return TextUtils.equals(eventName, "post_video_2");
    }

    public final void onStart() {
        // Start and stop both raise the same counter and publish it. Reset publishes 0.
        DownloadProgressState.downloadProgress = ++this.count;
        WarmupScheduler.warmUp();
    }

    public final void onStop() {
        DownloadProgressState.downloadProgress = ++this.count;
        WarmupScheduler.warmUp();
    }

    @Override
    public final void reset() {
        super.reset();
        this.count = 0;
        DownloadProgressState.downloadProgress = 0;
    }
}
