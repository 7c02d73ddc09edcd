package app.feed;

import android.text.TextUtils;

public final class PostVideoEventTracker extends LinearState {
    @Override
    public final boolean accepts(String eventName) {
        // Accepts only events named "post_video_2".
        return TextUtils.equals(eventName, "post_video_2");
    }

    @Override
    public final void onStart() {
        // Start and stop both raise the same counter and publish it. Reset publishes 0.
        AppConfig.downloadProgress = ++this.count;
        WarmupScheduler.warmUp();
    }

    @Override
    public final void onStop() {
        AppConfig.downloadProgress = ++this.count;
        WarmupScheduler.warmUp();
    }

    @Override
    public final void onReset() {
        super.onReset();
        AppConfig.downloadProgress = 0;
    }
}
