package app.feed;

/**
 * Only code, label and value are set here; other fields start at zero.
 */
public final class MetricRecord {
    public int code;
    public String label;
    public double value;
    public long timestamp;
    public double weight;
    public double score;
    public long durationMillis;
    /** CPU use of a process: total, user and kernel shares, and minor/major page fault rates. */
    public double total;
    public double user;
    public double kernel;
    public double minorRate;
    public double majorRate;

    public MetricRecord(int code, String label, double value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }
}
