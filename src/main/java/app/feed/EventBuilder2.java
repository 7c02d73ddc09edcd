package app.feed;

/** Builds an EventParams3; duration(...) sets the video duration in ms. */
public final class EventBuilder2 {
    public final EventParams3 params = new EventParams3();

    public EventBuilder2(byte unused) {
    }

    public final EventBuilder2 duration(long durationMs) {
        params.duration = durationMs;
        return this;
    }
}
