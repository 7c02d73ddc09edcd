package app.feed;

/** Keeps the time (ms) of the click that opened the page, for the page's timings. */
public interface TimingRecorder {
    long getClickStartTime();

    void setClickStartTime(long clickStartTime);

    /**
     * Plain stand-in for the hybrid monitor's trace recorder, which would stamp a named step time
     * (ms) on a page's trace: the monitor is not part of this build, so the time is not kept.
     */
    static void record(Object traceContext, String key, long time) {
    }
}
