package app.feed;

import android.app.Activity;

/**
 * Hears the video edit page's stages (EditPerfTracker) when layout preload is on: once the edit
 * page shows its first frame, the effects pages it leads to are preloaded for its activity through
 * the SpeedPreloader. The preload is submitted once.
 */
public final class PerfStateListener implements EditPerfTracker.Listener {
    public final Activity activity;
    public boolean submitted;

    public PerfStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStage(EditEventTiming stage) {
        if (stage != EditEventTiming.EDIT_ON_FIRST_FRAME || submitted) {
            return;
        }
        submitted = true;
        SpeedPreloader.INSTANCE.submit(new SpeedPreloadTask(activity, ToolPageRegistry.effectsPages, "speed_preload_effects"));
    }
}
