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

    public MetricRecord(int code, String label, double value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }
}
