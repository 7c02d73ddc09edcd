package app.feed;

/**
 * The bitrate a selector aims at: findMax picks the largest bitrate not above it, otherwise the
 * nearest one is picked.
 */
public final class BitrateTarget {
    public double bitrate;
    public final boolean findMax;

    public BitrateTarget(double bitrate, boolean findMax) {
        this.bitrate = bitrate;
        this.findMax = findMax;
    }
}
