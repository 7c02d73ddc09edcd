package app.feed;

/**
 * One step of the speed-to-bitrate table: measured speeds up to speed get bitrate.
 */
public final class BandwidthSet {
    public double speed;
    public double bitrate;

    public double getSpeed() {
        return speed;
    }

    public double getBitrate() {
        return bitrate;
    }
}
