package app.feed;

/**
 * One gear of the speed-shift table: the bitrate mRate chosen for speeds around the middle of its
 * down and up thresholds.
 */
public final class GearSet {
    public double mDownThreshold;
    public double mUpThreshold;
    public int mRate;
}
