package app.feed;

import android.app.Activity;

/** Preloads the edit pages (ToolPageRegistry.editPages) for the record page's activity. */
public final class EditPagesSpeedPreloadTask extends SpeedPreloadTask {
    public EditPagesSpeedPreloadTask(Activity activity) {
        super(activity, ToolPageRegistry.editPages, "speed_preload_edit");
    }
}
