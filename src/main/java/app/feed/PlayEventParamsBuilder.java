package app.feed;

/** Builds an EventParams3; duration(...) sets the video duration in ms. */
public final class PlayEventParamsBuilder {
    public final EventParams3 params = new EventParams3();

    public PlayEventParamsBuilder(byte unused) {
    }

    public final PlayEventParamsBuilder duration(long durationMs) {
        params.duration = durationMs;
        return this;
    }
}
