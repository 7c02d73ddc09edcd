package app.feed;

import android.app.Activity;

/**
 * Hears the video edit page's stages (EditPerfTracker) when layout preload is on: once the edit
 * page shows its first frame, the clip edit pages it leads to (cover, trim, voice over, volume,
 * sticker) are preloaded for its activity through the SpeedPreloader, as the record page preloads
 * its later pages. The preload is submitted once.
 */
public final class ActivityPerfListener implements EditPerfTracker.Listener {
    public final Activity activity;
    public boolean submitted;

    public ActivityPerfListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStage(EditEventTiming stage) {
        if (stage != EditEventTiming.EDIT_ON_FIRST_FRAME || submitted) {
            return;
        }
        submitted = true;
        SpeedPreloader.INSTANCE.submit(new SpeedPreloadTask(activity, ToolPageRegistry.clipEditPages, "speed_preload_clip_edit"));
    }
}
