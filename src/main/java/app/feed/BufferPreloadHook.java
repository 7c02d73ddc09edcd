/*
 * Turns player events into preload jobs on a BufferPreloader. Each callback first reads a switch
 * from the SimKit preload strategy on every call, then calls scheduler.schedule with its own code:
 * 5 for progress, 2 for buffering and 0 for the first frame, always with loader.target. The
 * buffering and first-frame paths also do nothing while the loader is paused. The first-frame
 * event resets progressChecker so that progress checks start again for each new playback.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class BufferPreloadHook extends PlayerListenerAdapter {
    public BufferPreloader loader;

    public BufferPreloadHook(BufferPreloader loader) {
        this.loader = loader;
    }


    @Override
    public final void onLongEvent(String sourceId, long key, long value) {
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isProgressPreloadEnabled()) {
            return;
        }

        // This path never checks isPaused, so a progress job is scheduled whenever the checker
        // accepts the key.
        if (this.loader.progressChecker.shouldTrigger(key)) {
            this.loader.scheduler.schedule(5, this.loader.target);
        }
    }


    @Override
    public final void onLongIntEvent(String key, long value, int percent) {
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isBufferPreloadEnabled()) {
            return;

        }
        // Percentages below the strategy minimum are ignored. With a minimum of 30, percent 25
        // returns here and 30 goes on to schedule.
        if (percent < SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .getMinBufferPercent()) {
            return;
        }
        if (this.loader.isPaused()) {
            return;
        }
        this.loader.scheduler.schedule(2, this.loader.target);

    }

    @Override
    public final void onDataEvent(String sourceId, CacheInfo value) {
        // The reset runs before the switch check, so a first frame clears progress state even when
        // first-frame preload is off.
        this.loader.progressChecker.reset();
        if (!SimKitServiceLocator.getInstance().getSimKitConfig().getPreloadConfig().getStrategy()
                .isFirstFramePreloadEnabled()) {
            return;
        }

        if (this.loader.isPaused()) {
            return;
        }
        this.loader.scheduler.schedule(0, this.loader.target);
    }
}
