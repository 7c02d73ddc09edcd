package app.feed;

/**
 * One measured transfer for the speed predictor: its size in bits, the time it took in
 * milliseconds (timeCost, also durationMs), and, when known, the network type, host and a tag.
 */
public class NetworkSample {
    public final double bits;
    public final long timeCost;
    public final long durationMs;
    public int type;
    public String host;
    public String tag;

    public NetworkSample(double bits, long timeCost) {
        this.bits = bits;
        this.timeCost = timeCost;
        this.durationMs = timeCost;
    }
}
