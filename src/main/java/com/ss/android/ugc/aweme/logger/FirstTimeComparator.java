/*
 * Orders Triple entries by their firstTime using Long's natural ascending order, through one
 * shared stateless instance.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.Triple;

import java.util.Comparator;

public final class FirstTimeComparator implements Comparator {
    public static final FirstTimeComparator INSTANCE = new FirstTimeComparator();

    @Override
    public final int compare(Object left, Object right) {
        return ((Long) ((Triple) left).firstTime).compareTo((Long) ((Triple) right).firstTime);
    }
}
