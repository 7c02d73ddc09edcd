package app.feed;

/**
 * Preload state driven by BufferPreloadHook, laid out like FeedPreloader: the progress threshold
 * checker (PlayerExperimentConfigProvider's intervals), the scheduler that queues a preload for a trigger reason
 * (0 first frame, 2 buffer update, 5 progress), and a pause flag that holds back buffer and
 * first-frame triggers. Unlike FeedPreloader, the target is the loader's own, not the scheduler's
 * configured one.
 */
public final class BufferPreloader {
    public final ThresholdGate progressChecker = new ThresholdGate(PlayerExperimentConfigProvider.progressIntervals());
    public final FeedPreloader.Scheduler scheduler;
    public final Object target;
    public volatile boolean paused;

    public BufferPreloader(FeedPreloader.Scheduler scheduler, Object target) {
        this.scheduler = scheduler;
        this.target = target;
    }

    public final boolean isPaused() {
        return this.paused;
    }
}
