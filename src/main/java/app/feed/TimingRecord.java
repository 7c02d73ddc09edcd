package app.feed;

/**
 * Plain mutable holder. All fields start at 0 and nothing here validates them.
 */
public final class TimingRecord {

    public long startMs;

    public long endMs;

    public long retryCount;

    public long cpuMs;

    public long sizeBytes;

    // Stamped by the Lynx template load on the same record (fetch start, template loaded, finish
    // callbacks done, language pack requested).
    public long request;

    public long streamingTranslateStart;

    public long finishCallbackItems;

    public long sizeMs;
}
