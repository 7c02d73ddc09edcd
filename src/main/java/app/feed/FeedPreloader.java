package app.feed;

/**
 * The feed's preload state driven by PreloadTriggerHook: the progress threshold checker
 * (PlayerExperimentConfigProvider's intervals), the scheduler that queues a preload for a trigger reason
 * (0 first frame, 2 buffer update, 5 progress) toward its configured target, and a pause flag
 * that holds back buffer and first-frame triggers.
 */
public final class FeedPreloader {
    /** Queues a preload for one trigger reason toward a target. */
    public abstract static class Scheduler {
        public final Config config;

        public Scheduler(Config config) {
            this.config = config;
        }

        public abstract void schedule(int reason, Object target);
    }

    /** What a scheduler preloads toward. */
    public static final class Config {
        public final Object target;

        public Config(Object target) {
            this.target = target;
        }
    }

    public final ThresholdGate progressChecker = new ThresholdGate(PlayerExperimentConfigProvider.progressIntervals());
    public final Scheduler scheduler;
    public volatile boolean paused;

    public FeedPreloader(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final boolean isPaused() {
        return this.paused;
    }
}
