package app.feed;

/**
 * The preload trigger switches the playback event hooks read. They are the same switches
 * PreloadStrategy reads from ConfigProvider3 for the same triggers (progress, completion, first
 * frame, buffered time, the last-played fallback and trace logging), so each one reads its
 * ConfigProvider3 value.
 */
public final class PreloadExperiments {
    private PreloadExperiments() {
    }

    public static boolean isTraceEnabled() {
        return ConfigProvider3.debugLogEnabled();
    }

    public static boolean isProgressTriggerEnabled() {
        return ConfigProvider3.preloadOnProgress();
    }

    /** Completion is taken from the complete callback (deduplicated full progress). */
    public static boolean useCompleteCallback() {
        return ConfigProvider3.dedupFullProgress();
    }

    public static boolean isPlayCompleteTriggerEnabled() {
        return ConfigProvider3.preloadOnComplete();
    }

    public static boolean isFirstFrameTriggerEnabled() {
        return ConfigProvider3.preloadOnFirstFrame();
    }

    public static boolean isBufferTriggerEnabled() {
        return ConfigProvider3.preloadOnBuffered();
    }

    /** Buffered time goes through the threshold checker instead of the threshold and interval. */
    public static boolean useBufferChecker() {
        return ConfigProvider3.useBufferedGate();
    }

    public static long getBufferTriggerInterval() {
        return ConfigProvider3.bufferedTriggerInterval();
    }

    public static long getBufferThreshold() {
        return ConfigProvider3.bufferedTriggerThreshold();
    }

    /** A load of the last played source still runs its tasks. */
    public static boolean isFallbackSourceCheckEnabled() {
        return ConfigProvider3.preloadForLastPlayed();
    }
}
