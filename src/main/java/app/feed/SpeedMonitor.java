package app.feed;

/**
 * Network speed estimate fed by download samples (size, duration, time): the latest and the
 * average speed, a level override, and a listener told of changes.
 */
public interface SpeedMonitor {
    double getSpeed();

    double getAverageSpeed();

    void recordSample(double size, double duration, long timestamp);

    void setLevel(int level);

    void setSpeed(double speed);

    void setListener(SpeedListener listener);

    /** How many recent samples the estimate covers. */
    default void setSampleCount(int count) {
        SpeedMonitorHolder.maxQueueSize = count;
    }

    /** The predictor that turns the recent samples into the speed; null keeps the plain estimate. */
    default void setPredictor(SpeedPredictor predictor) {
    }

    /** A download of bytes taking timeCost ms, under the tag of its host; recorded as of now. */
    default void addSample(String tag, double bytes, long timeCost) {
        recordSample(bytes, timeCost, System.currentTimeMillis());
    }
}
