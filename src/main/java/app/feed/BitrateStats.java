package app.feed;

/**
 * What the feed learned about bit rate switching this run: whether device support was checked,
 * and over how many sampled items how much the chosen rate saved, in percent.
 */
public final class BitrateStats {
    public static boolean checked;
    public static int sampleCount;
    public static long totalSavedPercent;

    private BitrateStats() {
    }
}
