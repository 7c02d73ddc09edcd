package app.feed;

/** One preload the engine reported, kept under its cache key. */
public class PreloadRecord {
    public final String key;
    public final PreloadEventModel event;

    public PreloadRecord(PreloadEventModel event) {
        this.event = event;
        this.key = event != null ? event.key : null;
    }
}
