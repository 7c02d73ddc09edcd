package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * State of one music-replace flow: the page it started from, its config, and whether its download
 * is running (stage 0 is the download itself).
 */
public final class ReplaceViewModel {
    public MusicReplaceConfig config;
    public volatile boolean isDownloading;
    public volatile int stage;
    /** Held weakly, so a flow left behind does not keep its page alive. */
    private WeakReference<Activity> activity;

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setConfig(MusicReplaceConfig config) {
        this.config = config;
    }

    /** Ends the flow: forgets its page and config and marks nothing as downloading. */
    public void reset() {
        activity = null;
        config = null;
        isDownloading = false;
        stage = 0;
    }
}
