package app.feed;

/**
 * Measures the upload speed: results go to the listener between start and stop; release frees it.
 */
public interface NetworkSpeedTester {
    void setListener(SpeedProbeListener listener);

    void start();

    void stop();

    void release();
}
