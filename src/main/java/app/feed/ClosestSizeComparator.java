package app.feed;

import java.util.Comparator;

/** Orders int pairs by their weighted distance to {@link #target}, closest first. */
public final class ClosestSizeComparator implements Comparator<int[]> {

    public int[] target;

    public ClosestSizeComparator(int[] judge) {
        this.target = judge;
    }

    @Override
    public final int compare(int[] left, int[] right) {
        return weightedDistance(left) - weightedDistance(right);
    }

    /**
     * Distance to the target: a first value below the target counts twice, above it
     * three times; a second value below the target counts four times, above it once.
     */
    private int weightedDistance(int[] judge) {
        int[] target = this.target;
        // Target {1280,720}: {1920,1080} scores 640*3 + 360 = 2280, {960,540} scores 320*2 + 180*4
        // = 1360, so the smaller size sorts first.
        return (target[0] > judge[0] ? (target[0] - judge[0]) * 2 : (judge[0] - target[0]) * 3)
                + (target[1] > judge[1] ? (target[1] - judge[1]) * 4 : judge[1] - target[1]);
    }
}
