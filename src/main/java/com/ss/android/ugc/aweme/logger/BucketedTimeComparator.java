/*
 * Orders Triple entries by their two Long times after grouping each time into fixed-size buckets,
 * so times that fall into the same bucket compare as equal.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.Triple;

import java.util.Comparator;

public final class BucketedTimeComparator implements Comparator {
    public final double bucketSize;

    public BucketedTimeComparator(double bucketSize) {
        this.bucketSize = bucketSize;
    }

    // Orders by firstTime bucket, then by secondTime bucket.
    @Override
    public final int compare(Object left, Object right) {
        double d = this.bucketSize;
        Triple leftTriple = (Triple) left;
        Triple rightTriple = (Triple) right;
        // Each time is divided by bucketSize and truncated to an int. Example: with bucketSize
        // 100, times 250 and 299 both fall into bucket 2 and tie, so secondTime decides; 250 and
        // 310 give buckets 2 and 3, so the result is -1.
        int leftFirst = (int) (((Long) leftTriple.firstTime).longValue() / d);
        int rightFirst = (int) (((Long) rightTriple.firstTime).longValue() / d);
        int leftSecond = (int) (((Long) leftTriple.secondTime).longValue() / d);
        int rightSecond = (int) (((Long) rightTriple.secondTime).longValue() / d);
        int firstDiff = leftFirst - rightFirst;
        if (firstDiff > 0) {
            return 1;
        }
        if (firstDiff < 0) {
            return -1;
        }
        // This is reached only when the first buckets are equal.
        int secondDiff = leftSecond - rightSecond;
        if (secondDiff > 0) {
            return 1;
        }
        if (secondDiff < 0) {
            return -1;
        }
        return 0;
    }
}
