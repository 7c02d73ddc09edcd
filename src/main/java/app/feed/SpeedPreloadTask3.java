package app.feed;

import android.app.Activity;

/** Preloads the edit pages (ToolPageRegistry.editPages) for the record page's activity. */
public final class SpeedPreloadTask3 extends SpeedPreloadTask {
    public SpeedPreloadTask3(Activity activity) {
        super(activity, ToolPageRegistry.editPages, "speed_preload_edit");
    }
}
