package app.feed;

/** Builds an PlayFailureEventParams; duration(...) sets the video duration in ms. */
public final class PlayEventParamsBuilder {
    public final PlayFailureEventParams params = new PlayFailureEventParams();

    public PlayEventParamsBuilder(byte unused) {
    }

    public final PlayEventParamsBuilder duration(long durationMs) {
        params.duration = durationMs;
        return this;
    }
}
