/*
 * Samples the device's total received-byte counter, turns the change since the last sample into
 * kbit/s and folds it into a geometric moving average kept in the NetworkQualityMonitor's
 * BandwidthEstimator. Once a new quality band has held for several samples, listeners are told
 * that the quality changed. start2 and stop are reference-counted: the first start sends message 1
 * to the handler and records the start time. The last stop removes pending messages, takes a final
 * sample and clears the byte baseline. If setting up the handler thread fails, initFailed turns
 * start2 and stop into no-ops.
 */
package app.feed;

import android.net.TrafficStats;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BandwidthMonitor {
    /**
     * Static, so every instance shares it; -1 means there is no baseline, and the next
     * updateBandwidth call then only records the counter.
     */
    public static long lastRxBytes = -1;
    public final NetworkQualityMonitor netState;
    public HandlerThread handlerThread;
    public MonitorHandler handler;
    /**
     * The elapsedRealtime of the previous sample, in ms; it is the divisor for the next rate.
     */
    public long lastSampleTime;
    public boolean initFailed;
    /**
     * Counts start2 calls that no stop has yet matched.
     */
    public AtomicInteger refCount;

    public BandwidthMonitor(NetworkQualityMonitor netQuality2) {
        this.netState = netQuality2;
        try {
            this.refCount = new AtomicInteger();
            this.handlerThread = HandlerThreads.create("ParseThread");
            this.handlerThread.start();
            this.handler = new MonitorHandler(this, this.handlerThread.getLooper());
        } catch (Throwable th) {
            // Once set, start2 and stop do nothing, so no call touches the null handler.
            this.initFailed = true;
        }
    }

    public final void start2() {
        try {
            // Only the move from 0 to 1 starts sampling, so nested starts share one sampling loop.
            if (!this.initFailed && this.refCount.getAndIncrement() == 0) {
                this.handler.sendEmptyMessage(1);
                this.lastSampleTime = SystemClock.elapsedRealtime();
            }
        } catch (Throwable th) {
        }
    }

    public final void stop() {
        try {
            // Only the stop that brings the count back to 0 ends sampling; updateBandwidth first
            // captures the bytes received since the last sample.
            if (!this.initFailed && this.refCount.decrementAndGet() == 0) {
                this.handler.removeMessages(1);
                updateBandwidth();
                // Clears the baseline after the final sample, so traffic received while stopped is
                // not counted when sampling starts again.
                lastRxBytes = -1;
            }
        } catch (Throwable th) {
        }
    }

    public final void updateBandwidth() {
        try {
            long rxBytes = TrafficStats.getTotalRxBytes();
            // The difference is meaningless while lastRxBytes is -1, but it is only used inside
            // the check below.
            long increaseBytes = rxBytes - lastRxBytes;
            if (lastRxBytes >= 0) {
                synchronized (this) {
                    long now = SystemClock.elapsedRealtime();
                    NetworkQualityMonitor monitor = this.netState;
                    long elapsed = now - this.lastSampleTime;
                    // The estimator and the pending-change fields are changed only while holding
                    // the NetworkQualityMonitor's lock.
                    synchronized (monitor) {
                        // Bytes per millisecond times 8 gives kbit/s
                        double bandwidth = increaseBytes * 1.0 / elapsed * 8.0;
                        // Empty intervals and samples below 3 kbit/s are ignored
                        if (elapsed != 0 && !(bandwidth < 3.0)) {
                            // Exponential geometric moving average of the samples
                            BandwidthEstimator estimator = monitor.sample;
                            // After more than 20 samples each new sample has a fixed 5% weight in
                            // log space; for example, estimate 1000 and sample 2000 give
                            // exp(0.95·ln 1000 + 0.05·ln 2000) ≈ 1035.
                            if (estimator.sampleCount > estimator.window) {
                                estimator.estimate = Math.exp(Math.log(estimator.estimate) * 0.95 + Math.log(bandwidth) * 0.05);
                            } else if (estimator.sampleCount > 0) {
                                // During warm-up the old estimate's weight grows with the count:
                                // 0.95·1/2 = 0.475 after one sample and 0.95·20/21 ≈ 0.905 after
                                // twenty, nearing the fixed 0.95.
                                double weight = estimator.sampleCount * 0.95 / (estimator.sampleCount + 1.0);
                                estimator.estimate = Math.exp(weight * Math.log(estimator.estimate) + (1.0 - weight) * Math.log(bandwidth));
                            } else {
                                // The first accepted sample replaces the initial -1 directly,
                                // because the log of -1 is undefined.
                                estimator.estimate = bandwidth;
                            }
                            estimator.sampleCount++;
                            // When the reported quality in qualityRef differs from getQuality()
                            // for the new estimate, a change is opened and the candidate is stored
                            // in lastQualityRef.
                            if (!monitor.stateChangePending) {
                                if (monitor.qualityRef.get() != monitor.getQuality()) {
                                    monitor.stateChangePending = true;
                                    NetworkQuality quality = monitor.getQuality();
                                    monitor.lastQualityRef = new AtomicReference<>(quality);
                                }
                            } else {
                                // While a change is pending, each sample is counted; if the
                                // candidate quality moves again, the change is dropped and the
                                // count restarts at 1.
                                monitor.sampleCount++;
                                if (monitor.getQuality() != monitor.lastQualityRef.get()) {
                                    monitor.stateChangePending = false;
                                    monitor.sampleCount = 1;
                                }
                                // The switch is considered only after the count reaches 5.
                                if (monitor.sampleCount >= 5 && monitor.sample != null) {
                                    // Switch only when the estimate is clearly outside the current band
                                    NetworkQuality current = monitor.qualityRef.get();
                                    // The defaults are the GOOD band, 112 to 560 kbit/s; POOR
                                    // (0–28), MODERATE (28–112) and EXCELLENT (above 560) override
                                    // them, and any other current value counts as outside.
                                    double upper = 560.0;
                                    double lower = 112.0;
                                    boolean outside;
                                    boolean knownBand = true;
                                    if (current == NetworkQuality.POOR) {
                                        lower = 0.0;
                                        upper = 28.0;
                                    } else if (current == NetworkQuality.MODERATE) {
                                        upper = 112.0;
                                        lower = 28.0;
                                    } else if (current != NetworkQuality.GOOD) {
                                        if (current == NetworkQuality.EXCELLENT) {
                                            // Float.MAX_VALUE, so the estimate can only leave
                                            // EXCELLENT downward.
                                            upper = 3.4028234663852886E38;
                                            lower = 560.0;
                                        } else {
                                            knownBand = false;
                                        }
                                    }
                                    if (!knownBand) {
                                        outside = true;
                                    } else {
                                        double estimate = monitor.sample.estimate;
                                        // Hysteresis: the estimate must exceed the upper bound by
                                        // 25% or fall 20% below the lower bound; in GOOD that
                                        // means above 700 or below 89.6 kbit/s.
                                        if (estimate > upper) {
                                            outside = estimate > upper * 1.25;
                                        } else {
                                            outside = estimate < lower * 0.8;
                                        }
                                    }
                                    if (outside) {
                                        monitor.stateChangePending = false;
                                        monitor.sampleCount = 1;
                                        // The candidate is committed before the listeners run, so
                                        // they see the new quality.
                                        monitor.qualityRef.set(monitor.lastQualityRef.get());
                                        int size = monitor.listeners.size();
                                        for (int i = 0; i < size; i++) {
                                            monitor.listeners.get(i).onQualityChanged();
                                            monitor.qualityRef.get();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The sample time moves forward even for rejected samples, so the next rate
                    // covers only its own interval.
                    this.lastSampleTime = now;
                }
            }
            // The baseline always moves, so bytes from a rejected interval are dropped rather than
            // added to the next one.
            lastRxBytes = rxBytes;
        } catch (Throwable th) {
        }
    }

    /** Whether the device has a connected network now; false before the app context is set. */
    public final boolean isNetworkAvailable() {
        return AppContextHolder.context != null && NetworkTypeResolver.isNetworkAvailable(AppContextHolder.context);
    }
}
