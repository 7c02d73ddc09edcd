package app.feed;

/**
 * The preload trigger switches the playback event hooks read. They are the same switches
 * PreloadStrategy reads from PlayerExperimentConfigProvider for the same triggers (progress, completion, first
 * frame, buffered time, the last-played fallback and trace logging), so each one reads its
 * PlayerExperimentConfigProvider value.
 */
public final class PreloadExperiments {
    private PreloadExperiments() {
    }

    public static boolean isTraceEnabled() {
        return PlayerExperimentConfigProvider.debugLogEnabled();
    }

    public static boolean isProgressTriggerEnabled() {
        return PlayerExperimentConfigProvider.preloadOnProgress();
    }

    /** Completion is taken from the complete callback (deduplicated full progress). */
    public static boolean useCompleteCallback() {
        return PlayerExperimentConfigProvider.dedupFullProgress();
    }

    public static boolean isPlayCompleteTriggerEnabled() {
        return PlayerExperimentConfigProvider.preloadOnComplete();
    }

    public static boolean isFirstFrameTriggerEnabled() {
        return PlayerExperimentConfigProvider.preloadOnFirstFrame();
    }

    public static boolean isBufferTriggerEnabled() {
        return PlayerExperimentConfigProvider.preloadOnBuffered();
    }

    /** Buffered time goes through the threshold checker instead of the threshold and interval. */
    public static boolean useBufferChecker() {
        return PlayerExperimentConfigProvider.useBufferedGate();
    }

    public static long getBufferTriggerInterval() {
        return PlayerExperimentConfigProvider.bufferedTriggerInterval();
    }

    public static long getBufferThreshold() {
        return PlayerExperimentConfigProvider.bufferedTriggerThreshold();
    }

    /** A load of the last played source still runs its tasks. */
    public static boolean isFallbackSourceCheckEnabled() {
        return PlayerExperimentConfigProvider.preloadForLastPlayed();
    }
}
