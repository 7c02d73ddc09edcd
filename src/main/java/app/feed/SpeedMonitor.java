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
}
