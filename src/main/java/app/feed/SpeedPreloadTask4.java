package app.feed;

import android.app.Activity;

/** Preloads the publish pages (ToolPageRegistry.publishPages) for the record page's activity. */
public final class SpeedPreloadTask4 extends SpeedPreloadTask {
    public SpeedPreloadTask4(Activity activity) {
        super(activity, ToolPageRegistry.publishPages, "speed_preload_publish");
    }
}
