package app.feed;

/** How far the preload of a source has got, in bytes. */
public class PreloadProgressEvent {
    public String sourceId;
    public long current;
    public long total;
}
