/*
 * Maps preload player control calls onto the shared speed monitor holder. Seek records a speed
 * sample, and the state getter and setter work on its max queue size. The speed getter reads the
 * bitrate, the speed setter sets the level, and release swaps in a fresh fallback monitor.
 */
package app.feed;

public final class PlayerStatsAdapter implements PreloadPlayerControl {
    @Override
    public void seek(double speed, double plWatchedDuration, long bytesWatched) {
        SpeedMonitorHolder.getInstance().recordSample(speed, plWatchedDuration, bytesWatched);
    }

    @Override
    public int getState() {
        return SpeedMonitorHolder.maxQueueSize;
    }

    @Override
    public void pause() {
        SpeedMonitorHolder.getInstance().getSpeed();
    }

    @Override
    public int getSpeed() {
        return SpeedMonitorHolder.getBitrateKbps();
    }

    @Override
    public void setState(int n) {
        SpeedMonitorHolder.maxQueueSize = n;
    }

    @Override
    public void setSpeed(int n) {
        SpeedMonitorHolder.getInstance().setLevel(n);
    }

    @Override
    public void release() {
        SpeedMonitorHolder.getInstance().fallbackMonitor = new SpeedMonitorWrapper();
    }
}
