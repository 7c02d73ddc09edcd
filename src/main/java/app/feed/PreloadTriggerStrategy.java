package app.feed;

/**
 * Which playback events may schedule a feed preload (PreloadTriggerHook, BufferPreloadHook), read
 * from the SimKit preload config on every event. By default these are the same PlayerExperimentConfigProvider
 * switches PreloadExperiments reads for the same triggers, and a buffer update of any percent
 * passes.
 */
public interface PreloadTriggerStrategy {
    PreloadTriggerStrategy DEFAULT = new PreloadTriggerStrategy() {
    };

    default boolean isProgressPreloadEnabled() {
        return PreloadExperiments.isProgressTriggerEnabled();
    }

    default boolean isBufferPreloadEnabled() {
        return PreloadExperiments.isBufferTriggerEnabled();
    }

    default boolean isFirstFramePreloadEnabled() {
        return PreloadExperiments.isFirstFrameTriggerEnabled();
    }

    /** Buffer updates below this percent schedule nothing. */
    default int getMinBufferPercent() {
        return 0;
    }
}
