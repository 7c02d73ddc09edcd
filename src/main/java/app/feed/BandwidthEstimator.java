/*
 * Holds the running bandwidth estimate, its sample count and the 20-sample window.
 */
package app.feed;

public final class BandwidthEstimator {
    public double estimate = -1.0d;
    public int sampleCount;
    public final int window = ((int) Math.ceil(20.0d));

    public BandwidthEstimator() {
    }
}
