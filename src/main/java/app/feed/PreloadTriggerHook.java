/*
 * Turns player events into preload jobs on a FeedPreloader. Each callback reads its switch from
 * the SimKit preload strategy on every call, then schedules code 5 for progress, 2 for buffering
 * or 0 for the first frame, always with scheduler.config.target. The buffering and first-frame
 * paths do nothing while the loader is paused. A first-frame event resets progressChecker so that
 * progress checks start again for each playback.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class PreloadTriggerHook extends PlayerListenerAdapter {
    public FeedPreloader loader;

    public PreloadTriggerHook(FeedPreloader loader) {
        this.loader = loader;
    }


    @Override
    public final void onLongEvent(String sourceId, long key, long value) {
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isProgressPreloadEnabled()) {
            return;
        }

        // The pause state is not checked here, so a progress job depends only on the checker
        // accepting the key.
        if (this.loader.progressChecker.shouldTrigger(key)) {
            this.loader.scheduler.schedule(5, this.loader.scheduler.config.target);
        }
    }


    @Override
    public final void onLongIntEvent(String key, long value, int percent) {
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isBufferPreloadEnabled()) {
            return;
        }
        // Percentages under the strategy minimum return early. With a minimum of 30, percent 29 is
        // ignored and percent 30 schedules unless the loader is paused.
        if (percent < SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .getMinBufferPercent()) {
            return;
        }
        if (this.loader.isPaused()) {
            return;
        }
        this.loader.scheduler.schedule(2, this.loader.scheduler.config.target);

    }

    @Override
    public final void onDataEvent(String sourceId, CacheInfo value) {
        // The reset comes before the switch check, so progress state clears on every first frame,
        // even with first-frame preload off.
        this.loader.progressChecker.reset();
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isFirstFramePreloadEnabled()) {
            return;
        }

        if (this.loader.isPaused()) {
            return;
        }
        this.loader.scheduler.schedule(0, this.loader.scheduler.config.target);
    }
}
