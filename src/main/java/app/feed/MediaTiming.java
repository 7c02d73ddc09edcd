package app.feed;

/** When a media step started and how long it took, in ms, under its key; 0 means not known yet. */
public final class MediaTiming {
    public String key;
    public long startMs;
    public long durationMs;
}
