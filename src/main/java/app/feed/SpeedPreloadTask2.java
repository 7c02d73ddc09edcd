package app.feed;

import android.app.Activity;

/** Preloads the record aux pages (ToolPageRegistry.recordAuxPages) for the record page's activity. */
public final class SpeedPreloadTask2 extends SpeedPreloadTask {
    public SpeedPreloadTask2(Activity activity) {
        super(activity, ToolPageRegistry.recordAuxPages, "speed_preload_record_aux");
    }
}
