package app.feed;

import android.app.Activity;

/** Preloads the record aux pages (ToolPageRegistry.recordAuxPages) for the record page's activity. */
public final class RecordAuxSpeedPreloadTask extends SpeedPreloadTask {
    public RecordAuxSpeedPreloadTask(Activity activity) {
        super(activity, ToolPageRegistry.recordAuxPages, "speed_preload_record_aux");
    }
}
