/*
 * Turns the current bandwidth estimate into a NetworkQuality bucket, or returns the estimate as a
 * number. Both readers synchronize on the monitor and treat a missing estimator as unknown.
 */
package app.feed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {

    public AtomicReference<NetworkQuality> lastQualityRef;

    public BandwidthEstimator sample;
    public int sampleCount;

    public AtomicReference<NetworkQuality> qualityRef;
    public volatile boolean isMonitoring;
    /** Set while a quality change is waiting for enough agreeing samples to commit. */
    public boolean stateChangePending;

    public ArrayList<QualityListener> listeners;

    public NetworkQualityMonitor() {
        this.sample = new BandwidthEstimator();
        this.isMonitoring = false;
        this.qualityRef = new AtomicReference<>(NetworkQuality.UNKNOWN);
        this.listeners = new ArrayList<>();
    }

    /**
     * The thresholds are half-open: 27.9 is POOR, 28 is MODERATE, 112 is GOOD, and 560 and above
     * is EXCELLENT. A negative estimate gives UNKNOWN.
     */
    public final synchronized NetworkQuality getQuality() {
        BandwidthEstimator estimator = this.sample;
        if (estimator == null) {
            return NetworkQuality.UNKNOWN;
        }
        try {
            double bps = estimator.estimate;
            if (bps < 0.0) {
                return NetworkQuality.UNKNOWN;
            }
            if (bps < 28.0) {
                return NetworkQuality.POOR;
            }
            if (bps < 112.0) {
                return NetworkQuality.MODERATE;
            }
            if (bps < 560.0) {
                return NetworkQuality.GOOD;
            }
            return NetworkQuality.EXCELLENT;
        }
        catch (Throwable t) {
            // Any failure while reading the estimate maps to UNKNOWN instead of propagating.
            return NetworkQuality.UNKNOWN;
        }
    }

    public final synchronized double getBandwidth() {
        BandwidthEstimator estimator = this.sample;
        if (estimator == null) {
            // -1.0 signals that there is no estimator, in line with getQuality treating a negative
            // value as unknown.
            return -1.0;
        }
        return estimator.estimate;
    }
}
