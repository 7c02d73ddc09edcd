/*
 * Adds nothing to the base session; the constructor only forwards both arguments.
 */
package app.feed;

/**
 * Lazily created process-wide speed monitor that forwards every SpeedMonitor call to a default
 * monitor, plus a static helper that scales the average speed. getInstance uses double-checked
 * locking on a volatile field, so threads racing on first use share one instance.
 */
public class SpeedMonitorHolder implements SpeedMonitor {
    /**
     * Both fields start out pointing at the same DefaultSpeedMonitor; the interface calls use
     * fallbackMonitor.
     */
    public SpeedMonitor fallbackMonitor = speedMonitor = new DefaultSpeedMonitor();
    public SpeedMonitor speedMonitor;
    public static int maxQueueSize = 10;
    public static volatile SpeedMonitorHolder instance;

    public static SpeedMonitorHolder getInstance() {
        if (instance == null) {
            synchronized (SpeedMonitorHolder.class) {
                if (instance == null) {
                    instance = new SpeedMonitorHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the -1 sentinel through unchanged; otherwise divides by 8 and by 1000 and truncates,
     * e.g. 16,000,000 gives 2000 and 7,999 gives 0.
     */
    public static int getBitrateKbps() {
        double averageSpeed = getInstance().getAverageSpeed();
        if (averageSpeed == -1.0d) {
            return -1;
        }
        return (int) ((averageSpeed / 8.0d) / 1000.0d);
    }

    @Override
    public final double getSpeed() {
        return this.fallbackMonitor.getSpeed();
    }

    @Override
    public final double getAverageSpeed() {
        return this.fallbackMonitor.getAverageSpeed();
    }

    @Override
    public final void recordSample(double d, double d2, long timeMs) {
        this.fallbackMonitor.recordSample(d, d2, timeMs);
    }

    @Override
    public final void setSpeed(double d) {
        this.fallbackMonitor.setSpeed(d);
    }

    @Override
    public final void setLevel(int i) {
        this.fallbackMonitor.setLevel(i);
    }

    @Override
    public final void setListener(SpeedListener listener) {
        this.fallbackMonitor.setListener(listener);
    }
}
