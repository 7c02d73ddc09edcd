package app.feed;

/**
 * The range a network sample must fall in to count: its size in bytes and its time cost. By
 * default every sample counts.
 */
public class SampleLimits {
    public long minSize;
    public long maxSize = Long.MAX_VALUE / 8;
    public long minTimeCost;
    public long maxTimeCost = Long.MAX_VALUE;
}
