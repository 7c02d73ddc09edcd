package app.feed;

import android.app.Activity;

/** Preloads the publish pages (ToolPageRegistry.publishPages) for the record page's activity. */
public final class PublishPagesSpeedPreloadTask extends SpeedPreloadTask {
    public PublishPagesSpeedPreloadTask(Activity activity) {
        super(activity, ToolPageRegistry.publishPages, "speed_preload_publish");
    }
}
