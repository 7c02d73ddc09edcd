package app.feed;

/** Keeps the time (ms) of the click that opened the page, for the page's timings. */
public interface TimingRecorder {
    long getClickStartTime();

    void setClickStartTime(long clickStartTime);
}
