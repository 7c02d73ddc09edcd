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
}
