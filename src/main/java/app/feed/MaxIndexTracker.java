/*
 * Records one past the highest index seen, e.g. updateMaxIndex(4) sets 5, and a later
 * updateMaxIndex(2) keeps 5.
 */
package app.feed;

public final class MaxIndexTracker {
    public int maxIndex = 0;

    public final void updateMaxIndex(int index) {
        // At Integer.MAX_VALUE the +1 wraps to a negative number, so that call never raises
        // maxIndex.
        int i = index + 1;
        if (i > this.maxIndex) {
            this.maxIndex = i;
        }
    }
}
